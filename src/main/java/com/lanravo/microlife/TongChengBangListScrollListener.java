/*
 * Starts loading the next page on a worker thread when scrolling reaches the end of
 * Tong_cheng_bang_list.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class TongChengBangListScrollListener implements AbsListView.OnScrollListener {
	final Tong_cheng_bang_list list;
	TongChengBangListScrollListener(Tong_cheng_bang_list list) {
		this.list = list;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (list.bangList == null) {
			return;
		}
		
		// This check runs on any scroll state change while the last position is visible. getCount
		// includes footer views, so with 20 rows plus a footer it passes at position 20. A load
		// starts only while bangList is below totalCount and loaded is false.
		if (view.getLastVisiblePosition() == view.getCount() - 1
				&& list.bangList.size() < Tong_cheng_bang_list.totalCount
				&& !list.loaded) {
			// loaded is set before the thread starts, and ListLoadMoreTask clears it after
			// loadBangs returns, which keeps page loads to one at a time.
			list.loaded = true;
			list.loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new ListLoadMoreTask(this)).start();
		}

	}
}
