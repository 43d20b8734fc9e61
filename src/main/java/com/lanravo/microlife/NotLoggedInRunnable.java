/*
 * Shows a long not-logged-in or login-timeout toast on the reply list; unlike the other reply
 * toasts, it does not call hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoggedInRunnable implements Runnable
{
	final GeRenZiLiao_reply_list owner;
	
	NotLoggedInRunnable(GeRenZiLiao_reply_list activity)
	{
		owner = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "没有登录或登录超时",
				Toast.LENGTH_LONG).show();
	}
}
