/*
 * Runnable that shows a short network-unavailable toast on the forward screen, then hides the
 * loading indicator through hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardNetworkUnavailableToast implements Runnable {
	final GroupChatForwardActivity outer;

	ForwardNetworkUnavailableToast(GroupChatForwardActivity activity) {
		this.outer = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(outer, "网络不可用", 0).show();
		GroupChatForwardActivity.hideLoading(outer);
	}
}
