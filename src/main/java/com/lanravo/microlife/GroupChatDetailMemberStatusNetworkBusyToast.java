/*
 * Shows a short network-busy toast on the group detail screen and changes no other state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatDetailMemberStatusNetworkBusyToast implements Runnable {
	GroupChatDetailMemberStatusNetworkBusyToast(GroupChatDetailMember a) {
		this.owner = a;
	}

	public final void run() {
        Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
	
	final GroupChatDetailMember owner;
}
