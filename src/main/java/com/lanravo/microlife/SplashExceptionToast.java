/*
 * Runnable that shows an exception's message as a long toast on the splash screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashExceptionToast implements Runnable {
	private final Exception e;

	SplashExceptionToast(SplashScreen registActivity, Exception e) {
		this.registActivity = registActivity;
		this.e = e;
	}

	final SplashScreen registActivity;

	public final void run() {
		// A null message shows fixed fallback text instead; unlike the login variant, this
		// runnable leaves the screen open and does not navigate.
		if (e.getMessage() != null
				&& e.getMessage().toString() != null) {
			Toast toast = Toast.makeText(registActivity, e.getMessage()
					.toString(), Toast.LENGTH_LONG);
			toast.show();
		} else {
			Toast toast = Toast.makeText(registActivity, "登录失败",
					Toast.LENGTH_LONG);
			toast.show();
		}
	}

}
