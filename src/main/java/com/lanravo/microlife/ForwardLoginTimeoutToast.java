/*
 * Runnable that shows a long not-logged-in or login-timed-out toast on the forward screen; it does
 * not hide the loading indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardLoginTimeoutToast implements Runnable {
	final GroupChatForwardActivity outer;

	ForwardLoginTimeoutToast(GroupChatForwardActivity activity) {
		this.outer = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(outer, "没有登录或登录超时", 1).show();
	}
}
