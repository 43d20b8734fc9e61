/*
 * Shows the exception's message in a long toast, or a fixed request-failed text when the message
 * is null, then calls refreshFollowList. A null error would throw on getMessage.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestErrorToastTask implements Runnable {
	final GroupChatNewMember owner;
	private final Exception error;
	RequestErrorToastTask(GroupChatNewMember owner, Exception e) {
		this.owner = owner;
		this.error = e;
	}
	@Override
	public final void run() {
   		if (error.getMessage() != null && error.getMessage().toString() != null ) {
       		Toast.makeText(owner, error.getMessage().toString(), Toast.LENGTH_LONG).show();
       	} else {
       		Toast.makeText(owner, "请求失败", Toast.LENGTH_LONG).show();
       	}
   		owner.refreshFollowList();
	}
}
