/*
 * Shows the stored message as a long Toast over the HotMomActivity, so any code holding this
 * Runnable can report text through it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class HotMomActivityShowMessageToast implements Runnable {
	final HotMomActivity activity;
	private final String message;

	HotMomActivityShowMessageToast(HotMomActivity hotMomActivity, String msg) {
		this.activity = hotMomActivity;
		this.message = msg;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
