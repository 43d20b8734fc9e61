/*
 * Touch listener that returns true for every event, so the view it is attached to consumes all of
 * its touches.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class FuJinLaMaConsumeTouchListener implements View.OnTouchListener {
	final Fu_jin_la_ma activity;

	FuJinLaMaConsumeTouchListener(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
