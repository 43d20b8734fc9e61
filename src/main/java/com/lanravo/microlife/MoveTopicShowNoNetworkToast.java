package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Says the network is unavailable and hides the loading view.
 */
final class MoveTopicShowNoNetworkToast implements Runnable {
	final MoveTopic owner;

	MoveTopicShowNoNetworkToast(MoveTopic host) {
		owner = host;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "网络不可用", Toast.LENGTH_LONG).show();
		MoveTopic.refreshUi(owner);
	}
}
