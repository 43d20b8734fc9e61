/*
 * Runnable that shows a fixed long toast on the splash screen, with no navigation and no change of
 * state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashSystemErrorToast implements Runnable {
	
	SplashSystemErrorToast(SplashScreen splashActivity) {
		this.splashActivity = splashActivity;
	}

		final SplashScreen splashActivity;
		public final void run(){
			Toast.makeText(splashActivity, "系统错误", Toast.LENGTH_LONG).show();
		}
	
}
