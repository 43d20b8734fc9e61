/*
 * Runnable that reports an exception on the splash screen as a long toast, then finishes the
 * screen and opens Login.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

final class SplashExceptionLogin implements Runnable {

	private final Exception e;

	SplashExceptionLogin(SplashScreen loginActivity, Exception e) {

		this.loginActivity = loginActivity;
		this.e = e;
	}

	final SplashScreen loginActivity;

	public final void run() {
		// A null message falls back to fixed text; otherwise the exception's own message is shown
		// as it is.
		if (e.getMessage()==null || e.getMessage().toString()==null) {
			Toast.makeText(loginActivity, "登录失败", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(loginActivity, e.getMessage().toString(),
					Toast.LENGTH_LONG).show();
		}
		loginActivity.finish();
		Intent intent = new Intent(loginActivity,Login.class);
        loginActivity.startActivity(intent);
	}

}
