/*
 * Shows a long toast on the Bang screen with the exception's message, or a fixed fallback text
 * when the exception has no message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangDeleteAdvertErrorToast implements Runnable {
	final Bang activity;
	private final Exception error;

	BangDeleteAdvertErrorToast(Bang activity, Exception ex) {
		this.activity = activity;
		error = ex;
	}

	@Override
	public final void run() {
		if ((error.getMessage() != null) && (error.getMessage().toString() != null)) {
			Toast.makeText(activity, error.getMessage().toString(), 1).show();
		} else {
			Toast.makeText(activity, "请求失败", 1).show();
		}
	}
}
