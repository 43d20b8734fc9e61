package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoginToast2 implements Runnable {
	private final Fu_jin_la_ma_list activity;

	NotLoginToast2(Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	/**
	 * Shows a long toast telling the user they are not logged in or the login timed out.
	 */
	public final void run() {
		Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
	}
}
