/*
 * Makes the owner's progress view visible with the named View.VISIBLE constant, which has the same
 * effect as ShowProgressView.
 */
package com.lanravo.microlife;

import android.view.View;

final class ShowSecondaryView implements Runnable {
	ShowSecondaryView(GroupChatDetailMember a) {
		this.owner = a;
	}
	
	public final void run() {
        owner.progressView.setVisibility(View.VISIBLE);
    }
	
	final GroupChatDetailMember owner;
}
