package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes touches on the loading view so the form underneath gets none.
 */
final class MoveTopicLoadingTouchListener implements View.OnTouchListener {
	final MoveTopic owner;

	MoveTopicLoadingTouchListener(MoveTopic host) {
		owner = host;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
