/*
 * Calls the owner's onRequestFinished and nothing else, with no toast.
 */
package com.lanravo.microlife;

final class RefreshDetailB implements Runnable {
	RefreshDetailB(GroupChatDetailMember a) {
		this.owner = a;
	}
	
	public final void run() {
        owner.onRequestFinished();
    }
	
	final GroupChatDetailMember owner;
}
