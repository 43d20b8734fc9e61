/*
 * Runnable that shows a fixed short toast on the splash screen; its text matches the
 * network-unavailable runnable's.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SplashNetworkToast implements Runnable
{
	SplashNetworkToast(SplashScreen loginActivity)
	{
		this.loginActivity = loginActivity;
	}

	final SplashScreen loginActivity;
	public final void run()
	{
		Toast.makeText(loginActivity, "网络不可用",
				Toast.LENGTH_SHORT).show();		
	}
}
