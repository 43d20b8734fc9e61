/*
 * Loads the next page of the Guang_zhu_hao_you list when a scroll ends with the last row visible,
 * running fetchFollowList on a new thread.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class ListScrollListener implements AbsListView.OnScrollListener {
	final Guang_zhu_hao_you owner;

	ListScrollListener(Guang_zhu_hao_you guang_zhu_hao_you) {
		this.owner = guang_zhu_hao_you;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (owner.dataList != null) {
			// Needs the last row visible, fewer than totalCount items loaded and no load running.
			// For example, with 20 of 45 loaded and row 19 visible, a load starts. isLoading is
			// set here, on the UI thread, before the thread starts, so repeated scroll events
			// don't start a second load.
			if (view.getLastVisiblePosition() == view.getCount() - 1 && owner.dataList.size() < Guang_zhu_hao_you.totalCount && !owner.isLoading) {
				owner.isLoading = true;
				owner.loadingLayout.setVisibility(View.VISIBLE);
				new Thread(new ListScrollListenerLoadMoreRunnable(this)).start();
			}
		}
	}
}
