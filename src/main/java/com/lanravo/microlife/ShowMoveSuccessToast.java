package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Says the topic was moved and closes the screen.
 */
final class ShowMoveSuccessToast implements Runnable {
	final MoveTopic owner;

	ShowMoveSuccessToast(MoveTopic host) {
		owner = host;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "移动成功", Toast.LENGTH_LONG).show();
		owner.finish();
	}
}
