package com.lanravo.microlife;

final class ApplicationInitRunnable implements Runnable {
	final MainTab tab;

	ApplicationInitRunnable(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Stores the Application object as the tab's app instance.
	 */
	public final void run() {
		tab.setAppInstance(tab.getApplication());
	}
}
