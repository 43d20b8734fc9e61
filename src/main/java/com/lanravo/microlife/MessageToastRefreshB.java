/*
 * Shows the given message as a long toast, then calls onRequestFinished on the owning group detail
 * screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MessageToastRefreshB implements Runnable {
	MessageToastRefreshB(GroupChatDetailMember a, String b) {
		this.owner = a;
		this.message = b;
	}
	
	public final void run() {
        Toast.makeText(owner, this.message, Toast.LENGTH_LONG).show();
        owner.onRequestFinished();
    }
	
	private final String message;
	final GroupChatDetailMember owner;
}
