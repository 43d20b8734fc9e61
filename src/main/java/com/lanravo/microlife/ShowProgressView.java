/*
 * Makes the owner's progress view visible, using 0 for View.VISIBLE.
 */
package com.lanravo.microlife;

final class ShowProgressView implements Runnable {
	ShowProgressView(GroupChatDetailMember a) {
		this.owner = a;
	}
	
	public final void run() {
        owner.progressView.setVisibility(0);
    }
	
	final GroupChatDetailMember owner;
}
