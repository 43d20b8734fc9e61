package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Says the request timed out and hides the loading view.
 */
final class MoveTopicTimeoutToast implements Runnable {
	final MoveTopic owner;

	MoveTopicTimeoutToast(MoveTopic host) {
		owner = host;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
		MoveTopic.refreshUi(owner);
	}
}
