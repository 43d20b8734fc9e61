/*
 * Runnable that calls the forward activity's loadGroups for the current uid with true as the
 * second argument.
 */
package com.lanravo.microlife;

final class ForwardStartLoadingRunnable implements Runnable {
	final GroupChatForwardActivity outer;

	ForwardStartLoadingRunnable(GroupChatForwardActivity activity) {
		this.outer = activity;
	}

	@Override
	public final void run() {
		outer.loadGroups(outer.uid,true);
	}
}
