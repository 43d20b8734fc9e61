/*
 * Shows a short network-busy toast, then calls the owner's onRequestFinished.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyRefresh implements Runnable {
	NetworkBusyRefresh(GroupChatDetailMember a) {
		this.owner = a;
	}

	public final void run() {
        Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        owner.onRequestFinished();
    }
	
	final GroupChatDetailMember owner;
}
