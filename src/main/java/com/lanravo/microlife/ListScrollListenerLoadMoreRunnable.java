package com.lanravo.microlife;

/**
 * Background load of the next page; clears isLoading afterwards so scrolling can ask again.
 */
final class ListScrollListenerLoadMoreRunnable implements Runnable {
	final ListScrollListener listScrollListener;

	ListScrollListenerLoadMoreRunnable(ListScrollListener listScrollListener) {
		this.listScrollListener = listScrollListener;
	}

	@Override
	public final void run() {
		listScrollListener.owner.fetchFollowList(listScrollListener.owner.queryParam,  false);
		// Cleared only after fetchFollowList returns; an exception out of it leaves isLoading true.
		listScrollListener.owner.isLoading = false;
		listScrollListener.owner.finishLoading();
	}
}
