/*
 * Runnable that shows a long toast with a message fixed when it is built, then hides the forward
 * screen's loading indicator through hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardMessageToast implements Runnable {
	final GroupChatForwardActivity outer;
	private final String msg;

	ForwardMessageToast(GroupChatForwardActivity activity, String message) {
		this.outer = activity;
		this.msg = message;
		
	}

	@Override
	public final void run() {
		Toast.makeText(outer, this.msg, 1).show();
		GroupChatForwardActivity.hideLoading(outer);
	}
}
