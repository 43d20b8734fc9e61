package com.lanravo.widget;

/**
 * Told by DragSortAndPullToRefreshListView when a bang row is dropped at a new position.
 */
public interface BangSortListener {
	void sortBang(int pstart, int pend, String bid);
}
