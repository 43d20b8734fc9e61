/*
 * Runnable whose only work is to hide the forward screen's loading indicator through the static
 * hideLoading helper.
 */
package com.lanravo.microlife;

final class ForwardDismissRunnable implements Runnable {
	final GroupChatForwardActivity outer;

	ForwardDismissRunnable(GroupChatForwardActivity activity) {
		this.outer = activity;
	}

	@Override
	public final void run() {
		GroupChatForwardActivity.hideLoading(outer);
	}
}
