/*
 * Shows a short toast that the network is busy and the user should retry later; nothing is reset.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastBusyRunnable implements Runnable {

	final GroupChatActivity activity;

	ToastBusyRunnable(GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show();
	}

}
