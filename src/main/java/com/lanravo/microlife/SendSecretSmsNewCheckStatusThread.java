/*
 * Runs checkNetwork off the UI thread and reports the outcome to uiHandler as code 329 when it
 * returns true and 330 when it returns false; the handler decides what each code means.
 */
package com.lanravo.microlife;

import android.os.Message;

final class SendSecretSmsNewCheckStatusThread extends Thread {
	final SendSecretSmsNew outer;

	SendSecretSmsNewCheckStatusThread(SendSecretSmsNew sendsecretsmsnew) {
		super();
		this.outer = sendsecretsmsnew;
	}

	public final void run() {

		if (outer.checkNetwork()) {
			Message message = Message.obtain();
			message.what = Constant329;
			outer.uiHandler.sendMessage(message);
		} else {
			Message message = Message.obtain();
			message.what = Constant330;
			outer.uiHandler.sendMessage(message);
		}
	}

	final private static int Constant329 = 329;
	final private static int Constant330 = 330;
}
