package com.lanravo.microlife;

final class ResetStatusRunnable implements Runnable {
	final MainTab tab;

	ResetStatusRunnable(MainTab tab) {
		this.tab = tab;
	}

	public final void run() {
		// Sets the pending status back to "0".
		tab.setPendingStatus("0");
	}
}
