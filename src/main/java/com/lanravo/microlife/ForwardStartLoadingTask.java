/*
 * Makes the same loadGroups call for the current uid, passing the flag as Boolean.valueOf(true).
 */
package com.lanravo.microlife;

final class ForwardStartLoadingTask implements Runnable {
	final GroupChatForwardActivity outer;

	ForwardStartLoadingTask(GroupChatForwardActivity activity) {
		this.outer = activity;
	}

	@Override
	public final void run() {
		outer.loadGroups(outer.uid, Boolean.valueOf(true));
	}
}
