/*
 * The background step of the scroll paging that TongChengBangListScrollListener starts.
 */
package com.lanravo.microlife;

final class ListLoadMoreTask implements Runnable {
	final TongChengBangListScrollListener scrollListener;

	ListLoadMoreTask(TongChengBangListScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	public void run() {
		scrollListener.list.loadBangs(false);
		// loaded is cleared only after loadBangs returns, so the scroll listener cannot start a
		// second page load while this one is running.
		scrollListener.list.loaded = false;
		scrollListener.list.notifyDataChanged();
	}
}
