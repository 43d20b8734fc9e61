/*
 * Worker body for paging. It loads more with loadList(false), clears refreshing so the scroll
 * listener can trigger again, then calls refresh.
 */
package com.lanravo.microlife;

final class FuJinLaMaListScrollLoadListenerLoadMoreTask implements Runnable {
	private final FuJinLaMaListScrollLoadListener outer;

	FuJinLaMaListScrollLoadListenerLoadMoreTask(FuJinLaMaListScrollLoadListener outer) {
		this.outer = outer;
	}

	public final void run() {
		this.outer.activity.loadList(false);
		this.outer.activity.refreshing = false;
		this.outer.activity.refresh();
	}
}
