/*
 * Calls clearRecords off the UI thread, then posts the success or failure runnable through
 * runOnUiThread, because toasts and list refreshes need the UI thread.
 */
package com.lanravo.microlife;

final class ClearChatRunnable implements Runnable {
	final ClearChatConfirmListener outer;

	ClearChatRunnable(ClearChatConfirmListener clearchatconfirmlistener) {
		super();
		this.outer = clearchatconfirmlistener;
	}

	public final void run() {
		if (outer.outer.clearRecords()) {
			outer.outer.runOnUiThread(new ClearChatSuccessRunnable(this));
		} else {
			outer.outer.runOnUiThread(new ClearChatFailureRunnable(this));
		}
	}
}
