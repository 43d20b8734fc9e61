package com.lanravo.microlife;

/**
 * Background load of the next page; clears isLoading afterwards so scrolling can ask again.
 */
final class LoadMoreRunnable2 implements Runnable {
	final ListScrollListener listScrollListener;

	LoadMoreRunnable2(ListScrollListener listScrollListener) {
		this.listScrollListener = listScrollListener;
	}

	@Override
	public final void run() {
		listScrollListener.owner.loadData(listScrollListener.owner.requestKey,  false);
		// Cleared only after loadData returns; an exception out of loadData leaves isLoading true.
		listScrollListener.owner.isLoading = false;
		listScrollListener.owner.onLoadFinished();
	}
}
