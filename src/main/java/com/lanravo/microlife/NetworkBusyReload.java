/*
 * Shows a short network-busy toast (duration 0 is Toast.LENGTH_SHORT), then calls the owner's
 * onRequestFinished.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyReload implements Runnable
{
	NetworkBusyReload(GroupChatDetailMember a)
	{
		this.owner = a;
	}
	
	public final void run()
	{
		Toast.makeText(owner, "网络繁忙,请稍后再试!", 0).show();
		owner.onRequestFinished();
	}
	
	final GroupChatDetailMember owner;
}
