/*
 * Consumes every touch event and does nothing. Returning true means the view's own touch handling
 * never receives the event.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class JiaRuDeMamaBangNoopTouchListener implements View.OnTouchListener {
	final JiaRuDeMamaBang activity;

	JiaRuDeMamaBangNoopTouchListener(JiaRuDeMamaBang jiaRuDeMamaBang) {
		this.activity = jiaRuDeMamaBang;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
