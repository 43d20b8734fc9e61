package com.lanravo.widget;

/**
 * Told by DragSortAndPullToRefreshListView when the list is pulled down and released to refresh.
 */
public interface RefreshListener {
	void onRefresh();
}
