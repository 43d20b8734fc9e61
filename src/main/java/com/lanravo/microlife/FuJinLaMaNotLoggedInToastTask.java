/*
 * Shows a long not-logged-in or login-timed-out toast on the activity and does nothing else.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaNotLoggedInToastTask implements Runnable {
	final Fu_jin_la_ma activity;

	FuJinLaMaNotLoggedInToastTask(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "没有登录或登录超时", 1).show();
	}
}
