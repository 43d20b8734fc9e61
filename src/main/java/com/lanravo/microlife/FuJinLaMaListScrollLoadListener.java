/*
 * Starts loading the next page when scrolling changes state while the end of the list is in view.
 */
package com.lanravo.microlife;

import android.widget.AbsListView;

final class FuJinLaMaListScrollLoadListener implements AbsListView.OnScrollListener {
	final Fu_jin_la_ma_list activity;

	FuJinLaMaListScrollLoadListener(Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	/**
	 * All four checks must hold. For example, with 20 items loaded, totalCount 45 and no load
	 * running, a load starts. refreshing is set here before the worker starts, so further scroll
	 * events during the load start nothing.
	 */
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if ((this.activity.items != null)
				&& (view.getLastVisiblePosition() == -1 + view.getCount())
				&& (this.activity.items.size() < Fu_jin_la_ma_list.totalCount)
				&& (!this.activity.refreshing)) {
			this.activity.refreshing = true;
			this.activity.loadingLayout.setVisibility(0);
			new Thread(new FuJinLaMaListScrollLoadListenerLoadMoreTask(this)).start();
		}
	}
}
