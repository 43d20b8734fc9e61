/*
 * Runnable that shows a long toast against the details activity saying the user is not logged in
 * or the login timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LoginRequiredNotice implements Runnable {
	final MicroDiaryDetailsActivity activity;

	LoginRequiredNotice(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
