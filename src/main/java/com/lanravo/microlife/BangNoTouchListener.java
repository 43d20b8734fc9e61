/*
 * Consumes every touch event by returning true, so the view it is set on never runs its own touch
 * handling.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class BangNoTouchListener implements View.OnTouchListener {
	final Bang activity;
	BangNoTouchListener(Bang activity){
		this.activity=activity;
	}
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
