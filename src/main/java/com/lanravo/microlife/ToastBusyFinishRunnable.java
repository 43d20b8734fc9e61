/*
 * Shows a short network-busy toast and then calls resetUi, unlike the other busy toasts, which
 * only show the toast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastBusyFinishRunnable implements Runnable {

	final GroupChatActivity activity;

	ToastBusyFinishRunnable(GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "网络繁忙,请稍后再试!",
				Toast.LENGTH_SHORT).show();
		this.activity.resetUi();
	}

}
