/*
 * Runnable that shows the caller's text as a long toast on the splash screen, with no fallback
 * text and no navigation.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashMessageToast implements Runnable {
	SplashMessageToast(SplashScreen registActivity, String string) {
		this.registActivity = registActivity;
		this.string = string;
	}

	final SplashScreen registActivity;
	private final String string;

	public final void run() {
		Toast.makeText(registActivity,
				string, Toast.LENGTH_LONG).show();
	}

}
