/*
 * Shows a short network-busy toast whose text carries a trailing qq, which sets it apart from the
 * other busy toasts.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastBusyQqRunnable implements Runnable {

	final GroupChatActivity activity;

	ToastBusyQqRunnable(GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "网络繁忙,请稍后再试qq！", Toast.LENGTH_SHORT).show();
	}

}
