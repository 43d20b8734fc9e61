/*
 * Shows a long Toast on HotMomActivity with the exception's message, or 请求失败 (request failed) when
 * the message is null. Unlike ShowErrorRefreshRunnable, it triggers no refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowErrorToast implements Runnable {
	final HotMomActivity activity;
	private final Exception exception;

	ShowErrorToast(HotMomActivity hotMomActivity, Exception exception) {
		this.activity = hotMomActivity;
		this.exception = exception;
	}

	@Override
	public final void run() {
		if (exception.getMessage() == null || exception.getMessage().toString() == null) {
			Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, exception.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
	}
}
