package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the exception's message, or a generic failure text, and hides the loading view.
 */
final class MoveTopicExceptionToast implements Runnable {
	final MoveTopic owner;
	private final Exception error;

	MoveTopicExceptionToast(MoveTopic host, Exception ex) {
		owner = host;
		error = ex;
	}

	@Override
	public final void run() {
		if (error.getMessage() != null) {
			Toast.makeText(owner, error.getMessage(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(owner, "请求失败", Toast.LENGTH_LONG).show();
		}
		MoveTopic.refreshUi(owner);
	}
}
