/*
 * Scroll listener that starts loading more rows when the scroll state changes while the last row
 * is visible.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    LoadMoreScrollListener(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The load needs an adapter, the last position equal to count minus one, fewer rows than
		// dataCount and no load already running. Setting isLoading here on the UI thread blocks a
		// second thread until LoadMoreDoneTask clears the flag.
		if (list.bangListAdapter != null && view.getLastVisiblePosition() == view.getCount() - 1 &&
				list.bangList.size() < GuangChang_hot_bang_list.dataCount && !list.isLoading) {
			list.isLoading = true;
			list.loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new LoadMoreDoneTask(this)).start();
		}
	}
	final GuangChang_hot_bang_list list;
}
