/*
 * Shows a long not-logged-in or login-timeout toast on the list activity and calls nothing else
 * afterward.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaListNotLoginToast implements Runnable {
	private final Fu_jin_la_ma_list activity;

	FuJinLaMaListNotLoginToast(Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	public final void run() {
		Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
	}
}
