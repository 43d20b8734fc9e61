/*
 * Shows the given message text as a long toast on the group detail screen and changes nothing
 * else.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MessageToast implements Runnable {
	MessageToast(GroupChatDetailMember a, String b) {
		this.owner = a;
		this.message = b;
	}
	
	public final void run() {
        Toast.makeText(owner, this.message, Toast.LENGTH_LONG).show();
    }
	
	private final String message;
	final GroupChatDetailMember owner;
}
