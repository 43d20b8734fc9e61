/*
 * Runnable that shows a fixed long toast on the splash screen; unlike the timeout login runnable,
 * it stays on the screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashTimeoutToast implements Runnable {
	SplashTimeoutToast(SplashScreen registActivity) {
		this.registActivity = registActivity;
	}

	final SplashScreen registActivity;

	public final void run() {
		Toast toast = Toast.makeText(registActivity, "请求超时",
				Toast.LENGTH_LONG);
		toast.show();
	}

}
