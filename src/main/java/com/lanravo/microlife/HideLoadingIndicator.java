/*
 * Hides the owner's loading view; 8 is View.GONE, so the view also gives up its layout space.
 */
package com.lanravo.microlife;

final class HideLoadingIndicator implements Runnable {
	HideLoadingIndicator(GroupChatDetailMember a) {
		this.owner = a;
	}
	
	public final void run() {
        owner.loadingView.setVisibility(8);
    }
	
	final GroupChatDetailMember owner;
}
