/*
 * Makes the owner's loading view visible again; 0 is View.VISIBLE.
 */
package com.lanravo.microlife;

final class ShowLoadingIndicator implements Runnable {
	ShowLoadingIndicator(GroupChatDetailMember a) {
		this.owner = a;
	}
	
	public final void run() {
		owner.loadingView.setVisibility(0);
	}
	
	final GroupChatDetailMember owner;
}
