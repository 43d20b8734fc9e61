package com.lanravo.microlife;

final class LoadMoreTask8 implements Runnable {
	private final ScrollLoadListener5 outer;

	LoadMoreTask8(ScrollLoadListener5 outer) {
		this.outer = outer;
	}

	/**
	 * Clears refreshing after loadList returns so the next scroll can trigger another load.
	 */
	public final void run() {
		this.outer.activity.loadList(false);
		this.outer.activity.refreshing = false;
		this.outer.activity.refresh();
	}
}
