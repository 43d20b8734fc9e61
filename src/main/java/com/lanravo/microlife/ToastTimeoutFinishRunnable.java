/*
 * Shows a long request-timeout toast, then calls resetUi; the other timeout runnables show the
 * toast only.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastTimeoutFinishRunnable implements Runnable {

	final GroupChatActivity activity;

	ToastTimeoutFinishRunnable(GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "请求超时", Toast.LENGTH_LONG)
				.show();
		this.activity.resetUi();
	}

}
