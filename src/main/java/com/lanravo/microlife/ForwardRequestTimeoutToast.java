package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Request-timeout toast, then hides the loading view.
 */
final class ForwardRequestTimeoutToast implements Runnable {
	final GroupChatForwardActivity outer;

	ForwardRequestTimeoutToast(GroupChatForwardActivity activity) {
		this.outer = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(outer, "请求超时", 1).show();
		GroupChatForwardActivity.hideLoading(outer);
	}
}
