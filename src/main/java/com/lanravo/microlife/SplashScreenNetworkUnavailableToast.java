/*
 * Runnable that shows a fixed short toast on the splash screen; its text matches that of the
 * splash network toast runnable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashScreenNetworkUnavailableToast implements Runnable {
	
	SplashScreenNetworkUnavailableToast(SplashScreen splashActivity) {
		this.splashActivity = splashActivity;
	}


		final SplashScreen splashActivity;
		public final void run(){
			Toast.makeText(splashActivity, "网络不可用", Toast.LENGTH_SHORT).show();
			
		}
	
}
