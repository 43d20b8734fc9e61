package com.lanravo.microlife;

final class EmptyMainTabRunnable implements Runnable {
	final MainTab tab;

	EmptyMainTabRunnable(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Does nothing.
	 */
	public final void run() {
	}
}
