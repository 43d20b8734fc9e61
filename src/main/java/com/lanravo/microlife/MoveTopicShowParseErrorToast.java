package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Says the network is busy (the answer could not be read) and hides the loading view.
 */
final class MoveTopicShowParseErrorToast implements Runnable {
	final MoveTopic owner;

	MoveTopicShowParseErrorToast(MoveTopic host) {
		owner = host;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_LONG).show();
		MoveTopic.refreshUi(owner);
	}
}
