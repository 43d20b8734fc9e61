package com.lanravo.microlife;

final class ListLoadMoreTask implements Runnable {
	final ListScrollListener4 scrollListener;

	ListLoadMoreTask(ListScrollListener4 scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	public void run() {
		Tong_cheng_bang_list.access$1400(scrollListener.list, false);
		// Cleared after the load call returns, which makes the next page eligible.
		scrollListener.list.loaded = false;
		scrollListener.list.notifyDataChanged();
	}
}
