/*
 * Shows a long request-timeout toast on the group list, then calls its hideLoading to end the
 * loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TimeoutRunnable implements Runnable
{
	final GeRenZiLiao_group_list owner;
	
	TimeoutRunnable(GeRenZiLiao_group_list activity)
	{
		owner = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "请求超时",
				Toast.LENGTH_LONG).show();
		owner.hideLoading();
	}
}
