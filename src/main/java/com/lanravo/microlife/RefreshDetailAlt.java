/*
 * Calls only the owner's onRequestFinished, with no message shown first.
 */
package com.lanravo.microlife;

final class RefreshDetailAlt implements Runnable {
	RefreshDetailAlt(GroupChatDetailMember a) {
		this.owner = a;
	}
	
	public final void run() {
        owner.onRequestFinished();
    }
	
	final GroupChatDetailMember owner;
}
