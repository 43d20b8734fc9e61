/*
 * Runnable that shows a fixed long toast, then finishes the splash screen and starts Login, so
 * Back from Login cannot return to the splash.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

final class SplashTimeoutLogin implements Runnable {
	SplashTimeoutLogin(SplashScreen loginActivity) {
		this.loginActivity = loginActivity;
	}

	final SplashScreen loginActivity;

	public final void run() {
		Toast.makeText(loginActivity, "请求超时",
				Toast.LENGTH_LONG).show();
		loginActivity.finish();
		Intent intent = new Intent(loginActivity,Login.class);
        loginActivity.startActivity(intent);
	}

}
