package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event so that nothing beneath receives it.
 */
final class ListTouchBlocker implements View.OnTouchListener {
	
	final Tong_cheng_bang_list list;
	
	ListTouchBlocker(Tong_cheng_bang_list list) {
		this.list = list;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		// Returning true consumes the event, so views beneath never see it, whatever the gesture.
		return true;
	}
}
