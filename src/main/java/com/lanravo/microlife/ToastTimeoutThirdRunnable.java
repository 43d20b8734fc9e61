/*
 * Long request-timeout toast with the activity as context; like the Retry variant, it calls no
 * resetUi.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastTimeoutThirdRunnable implements Runnable {

	final GroupChatActivity activity;

	ToastTimeoutThirdRunnable(GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "请求超时", Toast.LENGTH_LONG)
				.show();
	}

}
