/*
 * Runnable that shows a long toast saying the user is not logged in or the login has timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LoginRequiredMessage implements Runnable {
	final MicroDiaryDetailsActivity activity;

	LoginRequiredMessage(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
