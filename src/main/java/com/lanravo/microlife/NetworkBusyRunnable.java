/*
 * Shows a short network-busy toast on the group list, then calls its hideLoading so the screen
 * leaves its loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyRunnable implements Runnable
{
	final GeRenZiLiao_group_list owner;
	
	NetworkBusyRunnable(GeRenZiLiao_group_list activity)
	{
		owner = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT)
				.show();
		owner.hideLoading();
	}
}
