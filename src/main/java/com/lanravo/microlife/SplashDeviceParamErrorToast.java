/*
 * Runnable that shows a fixed long toast on the splash screen; it only reports and does not finish
 * the screen or navigate.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashDeviceParamErrorToast implements Runnable {
	
	SplashDeviceParamErrorToast(SplashScreen splashActivity) {
		this.splashActivity = splashActivity;
	}

		final SplashScreen splashActivity;
		public final void run(){
			Toast
					.makeText(splashActivity, "设备标识参数错误", Toast.LENGTH_LONG)
					.show();
		}
	
}
