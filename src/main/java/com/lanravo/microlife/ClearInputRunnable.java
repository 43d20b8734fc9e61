/*
 * Empties the activity's input box; SendClickListener posts it to the UI thread once a message has
 * been sent.
 */
package com.lanravo.microlife;

/**
 * 消除輸入
 */
final class ClearInputRunnable implements Runnable {

	final SendClickListener sender;

	ClearInputRunnable(SendClickListener sender2) {
		this.sender = sender2;
	}

	public void run() {
		sender.fragment.activity.inputEdit.setText("");
	}
}
