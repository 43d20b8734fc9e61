/*
 * Shows the given message as a long toast on a Bang activity; it does no refresh or other work.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastTask implements Runnable {
	private final String message;
	private final Bang baseActivity;

	ToastTask(Bang baseActivity, String message) {
		this.baseActivity = baseActivity;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(this.baseActivity, this.message, 1).show();
	}
}
