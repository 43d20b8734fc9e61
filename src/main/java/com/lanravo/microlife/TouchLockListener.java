package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps touches on the page bar from reaching the list under it.
 */
final class TouchLockListener implements View.OnTouchListener {
	final TopicFromNotification notification;

	TouchLockListener(TopicFromNotification n) {
		notification = n;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
