/*
 * Fetches the next batch, clears loading so that later scrolls can trigger another load, and then
 * updates the list.
 */
package com.lanravo.microlife;

final class TongLingBaobaoListScrollLoadMoreTask implements Runnable {
	final TongLingBaobaoListLoadMoreScrollListener listener;

	TongLingBaobaoListScrollLoadMoreTask(TongLingBaobaoListLoadMoreScrollListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.list.fetchData(false);
		listener.list.loading = false;
		listener.list.updateList();
	}
}
