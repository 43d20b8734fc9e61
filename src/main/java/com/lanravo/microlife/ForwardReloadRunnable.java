/*
 * Runnable that asks the forward activity to load its contacts again through loadContacts.
 */
package com.lanravo.microlife;

final class ForwardReloadRunnable implements Runnable {
	final GroupChatForwardActivity outer;

	ForwardReloadRunnable(GroupChatForwardActivity activity) {
		this.outer = activity;
	}

	@Override
	public final void run() {
		outer.loadContacts();
	}
}
