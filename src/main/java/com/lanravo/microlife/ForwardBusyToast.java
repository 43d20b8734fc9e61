/*
 * Runnable that shows a short network-busy toast on the forward screen and then hides the loading
 * indicator with hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardBusyToast implements Runnable {
	final GroupChatForwardActivity outer;

	ForwardBusyToast(GroupChatForwardActivity activity) {
		this.outer = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(outer, "网络繁忙,请稍后再试!", 0).show();
		GroupChatForwardActivity.hideLoading(outer);
	}
}
