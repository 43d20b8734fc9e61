/*
 * Shows a long toast (duration 1 is Toast.LENGTH_LONG) saying the user is not logged in or the
 * login timed out. It does not call the activity's refresh afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Same long login-timeout toast as FuJinLaMaListLoginTimeoutToast.
 */
final class LoginTimeoutToastUi implements Runnable {
	final Fu_jin_la_ma_list activity;

	LoginTimeoutToastUi(final Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "没有登录或登录超时", 1).show();
	}
}
