package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Says the session is missing or expired.
 */
final class MoveTopicLoginExpiredToast implements Runnable {
	final MoveTopic owner;

	MoveTopicLoginExpiredToast(MoveTopic host) {
		owner = host;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
