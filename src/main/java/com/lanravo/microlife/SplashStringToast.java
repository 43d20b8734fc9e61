/*
 * Runnable that shows the given string as a long toast on the splash screen. It behaves the same
 * as the splash message runnable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashStringToast implements Runnable {
	
	SplashStringToast(SplashScreen splashActivity, String string) {
		this.splashActivity = splashActivity;
		this.string = string;
	}

		final SplashScreen splashActivity;
		private final String string;
		public final void run(){
			Toast.makeText(splashActivity, string, Toast.LENGTH_LONG).show();
		}
	
}
