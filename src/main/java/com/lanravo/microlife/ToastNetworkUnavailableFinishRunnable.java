/*
 * Shows a short network-unavailable toast, then calls resetUi as its final step, the same as
 * ToastNetworkUnavailableRunnable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastNetworkUnavailableFinishRunnable implements Runnable {

	final GroupChatActivity activity;

	ToastNetworkUnavailableFinishRunnable(GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "网络不可用", Toast.LENGTH_SHORT).show();
		this.activity.resetUi();
	}

}
