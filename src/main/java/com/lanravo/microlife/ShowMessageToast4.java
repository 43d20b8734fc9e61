package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Long toast showing a message passed in by the caller.
 */
final class ShowMessageToast4 implements Runnable {
	final HotMomActivity activity;
	private final String message;

	ShowMessageToast4(HotMomActivity hotMomActivity, String msg) {
		this.activity = hotMomActivity;
		this.message = msg;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
