/*
 * Shows a short network-unavailable toast on the group list, then calls hideLoading on it to end
 * the loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableRunnable implements Runnable
{
	final GeRenZiLiao_group_list owner;
	
	NetworkUnavailableRunnable(GeRenZiLiao_group_list activity)
	{
		owner = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "网络不可用", Toast.LENGTH_SHORT)
				.show();
		owner.hideLoading();
	}
}
