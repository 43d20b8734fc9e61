/*
 * Shows a short network-unavailable toast only; unlike the Finish variant it does not call resetUi
 * afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastNetworkUnavailableRetryRunnable implements Runnable {

	final GroupChatActivity activity;

	ToastNetworkUnavailableRetryRunnable(
			GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "网络不可用", Toast.LENGTH_SHORT).show();
	}

}
