/*
 * Consumes every touch on the view it is set on by returning true, so that view's own handling
 * never sees the events.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ChangePasswordTouchBlocker implements View.OnTouchListener {
	final Change_password activity;

	ChangePasswordTouchBlocker(Change_password activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}

}
