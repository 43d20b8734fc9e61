/*
 * Runnable wrapper that calls the forward activity's loadContacts when run.
 */
package com.lanravo.microlife;

final class ForwardReloadTask implements Runnable {
	final GroupChatForwardActivity outer;

	ForwardReloadTask(GroupChatForwardActivity activity) {
		this.outer = activity;
	}

	@Override
	public final void run() {
		outer.loadContacts();
	}
}
