/*
 * Runnable that shows a fixed long toast on the splash screen; it neither finishes the screen nor
 * opens Login.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashNotLoggedInToast implements Runnable {
	
	SplashNotLoggedInToast(SplashScreen splashActivity) {
		this.splashActivity = splashActivity;
	}


		final SplashScreen splashActivity;
		public final void run(){
			Toast.makeText(splashActivity, "没有登录或登录超时",
					Toast.LENGTH_LONG).show();
		}
	
}
