/*
 * Shows a short network-busy toast on the reply list, then calls its hideLoading to end the
 * loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ReplyNetworkBusyRunnable implements Runnable
{
	final GeRenZiLiao_reply_list owner;
	
	ReplyNetworkBusyRunnable(GeRenZiLiao_reply_list activity)
	{
		owner = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "网络繁忙,请稍后再试!",
				Toast.LENGTH_SHORT).show();
		owner.hideLoading();
	}
}
