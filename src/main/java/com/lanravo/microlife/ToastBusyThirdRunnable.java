/*
 * Shows a short busy, try-again-later toast when run; unlike ToastBusyFinishRunnable it does not
 * call resetUi.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastBusyThirdRunnable implements Runnable {

	final GroupChatActivity activity;

	ToastBusyThirdRunnable(GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "网络繁忙,请稍后再试！",
				Toast.LENGTH_SHORT).show();
	}

}
