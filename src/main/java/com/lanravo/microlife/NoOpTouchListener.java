/*
 * Consumes every touch event by returning true, so the view's own onTouchEvent never runs.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class NoOpTouchListener implements View.OnTouchListener {

	final Bang bang;

	NoOpTouchListener(Bang bang) {
		this.bang = bang;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
