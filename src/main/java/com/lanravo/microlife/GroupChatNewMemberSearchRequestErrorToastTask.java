/*
 * Shows the exception's message in a long toast, or a fixed request-failed text when the message
 * is null, then calls refreshFollowList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatNewMemberSearchRequestErrorToastTask implements Runnable {
	final GroupChatNewMember owner;
	private final Exception error;
	GroupChatNewMemberSearchRequestErrorToastTask(GroupChatNewMember owner, Exception e) {
		this.owner = owner;
		this.error = e;
	}
	@Override
	public final void run() {
   		// Calling toString on the message String returns the same value, so this repeats the null
   		// test. A null error throws here.
   		if (error.getMessage() != null && error.getMessage().toString() != null ) {
       		Toast.makeText(owner, error.getMessage().toString(), Toast.LENGTH_LONG).show();
       	} else {
       		Toast.makeText(owner, "请求失败", Toast.LENGTH_LONG).show();
       	}
   		owner.refreshFollowList();
	}
}
