/*
 * Shows a long toast on the group detail screen saying the user is not logged in or the login has
 * timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatDetailMemberJoinNotLoggedInToast implements Runnable {
	GroupChatDetailMemberJoinNotLoggedInToast(GroupChatDetailMember a) {
		this.owner = a;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
	
	final GroupChatDetailMember owner;
}
