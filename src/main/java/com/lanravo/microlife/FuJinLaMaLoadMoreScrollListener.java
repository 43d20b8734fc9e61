/*
 * Pages the nearby screen. When scrolling settles on the last row and fewer than
 * Fu_jin_la_ma.totalCount users are loaded, it shows the loading layout and fetches more on a
 * LoadMoreRunnable7 thread.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class FuJinLaMaLoadMoreScrollListener implements AbsListView.OnScrollListener {
	final Fu_jin_la_ma host;

	FuJinLaMaLoadMoreScrollListener(final Fu_jin_la_ma host) {
		this.host = host;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Nothing has been loaded yet, so there is no size to compare against the total.
		if (host.nearbyList == null) {
			return;
		}
		// isLoading is set just below and cleared by LoadMoreRunnable7. It stops repeated
		// scroll-state changes from starting a second fetch while one is running.
		if (view.getLastVisiblePosition() == view.getCount() - 1
				&& host.nearbyList.size() < Fu_jin_la_ma.totalCount
				&& !host.isLoading) {
			// 执行到底部时加载更多
			host.isLoading = true;
			host.loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new LoadMoreRunnable7(this)).start();
		}
	}
}
