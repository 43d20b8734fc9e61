/*
 * Thread body for load-more. It calls fetchNearby(false), clears isLoading so scrolling can start
 * another fetch, then calls refreshAdapters.
 */
package com.lanravo.microlife;

final class LoadMoreRunnable7 implements Runnable {
	final FuJinLaMaLoadMoreScrollListener listener;

	LoadMoreRunnable7(final FuJinLaMaLoadMoreScrollListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.host.fetchNearby(false);
		listener.host.isLoading = false;
		listener.host.refreshAdapters();
	}
}
