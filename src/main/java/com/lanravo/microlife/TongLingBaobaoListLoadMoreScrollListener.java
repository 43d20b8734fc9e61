/*
 * When the scroll state changes while the list's last row is on screen, shows the loading layout
 * and loads the next batch on a new thread.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class TongLingBaobaoListLoadMoreScrollListener implements AbsListView.OnScrollListener {
	final Tong_ling_baobao_list list;

	TongLingBaobaoListLoadMoreScrollListener(Tong_ling_baobao_list list) {
		this.list = list;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// All four conditions must hold; for example, 20 items loaded out of a totalCount of 45
		// starts a load, but 45 out of 45 does not.
		if (list.dataList != null
				&& view.getLastVisiblePosition() == view.getCount() - 1
				&& list.dataList.size() < Tong_ling_baobao_list.totalCount
				&& !list.loading) {
			// loading is set before the thread starts so that later state changes cannot start a
			// second load; the load task clears it afterwards.
			list.loading = true;
			list.loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new TongLingBaobaoListScrollLoadMoreTask(this)).start();
		}
	}
}
