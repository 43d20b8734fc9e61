/*
 * Runnable that shows a short network-busy toast on the forward screen, then hides its loading
 * indicator through the activity's static hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardBusyNoticeToast implements Runnable {
	final GroupChatForwardActivity outer;

	ForwardBusyNoticeToast(GroupChatForwardActivity activity) {
		this.outer = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(outer, "网络繁忙,请稍后再试!", 0).show();
		GroupChatForwardActivity.hideLoading(outer);
	}
}
