/*
 * Runnable that shows the given text as a long toast on the splash screen, then finishes that
 * screen and opens Login.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

final class SplashErrorToastLogin implements Runnable {
	private final String string;

	SplashErrorToastLogin(SplashScreen loginActivity, String string) {

		this.loginActivity = loginActivity;
		this.string = string;
	}

	final SplashScreen loginActivity;

	public final void run() {
		Toast.makeText(loginActivity, string, Toast.LENGTH_LONG).show();
		// Finishing first takes the splash screen off the back stack, so Back from Login does not
		// return to it.
		loginActivity.finish();
		Intent intent = new Intent(loginActivity,Login.class);
        loginActivity.startActivity(intent);
	}

}
