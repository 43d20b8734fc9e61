/*
 * Shows a long toast saying the user is not logged in or the login timed out. Duration 1 is
 * Toast.LENGTH_LONG.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaListLoginTimeoutToast implements Runnable {
	final Fu_jin_la_ma_list activity;

	FuJinLaMaListLoginTimeoutToast(final Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "没有登录或登录超时", 1).show();
	}
}
