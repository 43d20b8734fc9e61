/*
 * Shows a long Toast on the JiaRuDeMamaBang screen saying the user is not logged in or the login
 * has timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class JiaRuDeMamaBangNotLoggedInToastRunnable implements Runnable {
	final JiaRuDeMamaBang activity;

	JiaRuDeMamaBangNotLoggedInToastRunnable(JiaRuDeMamaBang jiaRuDeMamaBang) {
		this.activity = jiaRuDeMamaBang;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
