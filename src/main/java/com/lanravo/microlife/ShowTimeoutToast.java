/*
 * Shows a long 请求超时 (request timed out) Toast on HotMomActivity, with no refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowTimeoutToast implements Runnable {
	final HotMomActivity activity;

	ShowTimeoutToast(HotMomActivity hotMomActivity) {
		this.activity = hotMomActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
	}
}
