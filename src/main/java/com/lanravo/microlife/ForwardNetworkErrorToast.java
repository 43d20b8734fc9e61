/*
 * Runnable that shows a short network-unavailable toast on the forward screen and then hides its
 * loading indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardNetworkErrorToast implements Runnable {
	final GroupChatForwardActivity outer;

	ForwardNetworkErrorToast(GroupChatForwardActivity activity) {
		this.outer = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(outer, "网络不可用", 0).show();

		GroupChatForwardActivity.hideLoading(outer);
	}
}
