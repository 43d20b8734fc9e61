/*
 * Runnable that reports a failed request with a long toast, then hides the forward screen's
 * loading indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardRequestErrorToast implements Runnable {
	final GroupChatForwardActivity outer;
	private final Exception ex;

	ForwardRequestErrorToast(GroupChatForwardActivity activity, Exception error) {
		this.outer = activity;
		this.ex = error;
	}

	@Override
	public final void run() {
		// Shows the exception's own message when it has one; a null message falls back to the
		// generic request-failed text.
		if (this.ex.getMessage() != null && this.ex.getMessage().toString() != null) {
			Toast.makeText(outer, this.ex.getMessage().toString(), 1).show();
		} else {
			Toast.makeText(outer, "请求失败", 1).show();
		}
		
		GroupChatForwardActivity.hideLoading(outer);
	}
}
