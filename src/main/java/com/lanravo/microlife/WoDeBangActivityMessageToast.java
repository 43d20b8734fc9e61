/*
 * Shows a caller-supplied message as a long toast, and changes no other activity state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class WoDeBangActivityMessageToast implements Runnable {
	final WoDeBangActivity activity;
	private final String message;

	WoDeBangActivityMessageToast(WoDeBangActivity wodebangactivity, String s) {
		activity = wodebangactivity;
		message = s;
	}

	@Override
	public final void run() {
		// Runs unchanged each time it is posted.
		Toast.makeText(activity, message, 1).show();
	}
}
