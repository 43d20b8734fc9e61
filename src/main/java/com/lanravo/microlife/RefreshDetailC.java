/*
 * Ends the request by calling the owner's onRequestFinished and shows nothing.
 */
package com.lanravo.microlife;

final class RefreshDetailC implements Runnable {
	RefreshDetailC(GroupChatDetailMember a) {
		this.owner = a;
	}
	
	public final void run() {
        owner.onRequestFinished();
    }
	
	final GroupChatDetailMember owner;
}
