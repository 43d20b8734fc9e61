/*
 * Runnable that shows a fixed short toast on the splash screen and does nothing else.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashNetworkBusyToast implements Runnable {
	
	SplashNetworkBusyToast(SplashScreen splashActivity) {
		this.splashActivity = splashActivity;
	}

		final SplashScreen splashActivity;
		public final void run() {
			Toast
					.makeText(splashActivity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT)
					.show();
		}
	
}
