/*
 * Shows the exception message as a long toast, using a generic request-failed text when it is
 * null, and then calls the owner's onRequestFinished.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ErrorToastRefreshAlt implements Runnable {
	ErrorToastRefreshAlt(GroupChatDetailMember a, Exception b) {
		this.owner = a;
		this.error = b;
	}

	public final void run() {
		if ((this.error.getMessage() != null) && (this.error.getMessage().toString() != null))
			Toast.makeText(owner, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
		else
			Toast.makeText(owner, "请求失败", Toast.LENGTH_LONG).show();
		owner.onRequestFinished();
	}
	
	private final Exception error;
	final GroupChatDetailMember owner;
}
