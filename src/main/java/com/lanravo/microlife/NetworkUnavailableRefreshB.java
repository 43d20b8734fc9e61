/*
 * Shows a short network-unavailable toast, then ends the request through the owner's
 * onRequestFinished method.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableRefreshB implements Runnable {
	NetworkUnavailableRefreshB(GroupChatDetailMember a) {
		this.owner = a;
	}

	public final void run() {
        Toast.makeText(owner, "网络不可用", Toast.LENGTH_SHORT).show();
        owner.onRequestFinished();
    }
	
	final GroupChatDetailMember owner;
}
