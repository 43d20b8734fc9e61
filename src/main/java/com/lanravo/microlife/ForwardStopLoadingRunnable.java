/*
 * Runnable that calls the forward activity's loadGroups for the current uid with false as the
 * second argument.
 */
package com.lanravo.microlife;

final class ForwardStopLoadingRunnable implements Runnable {
	final GroupChatForwardActivity outer;

	ForwardStopLoadingRunnable(GroupChatForwardActivity activity) {
		this.outer = activity;
	}

	@Override
	public final void run() {
		outer.loadGroups(outer.uid,false);
	}
}
