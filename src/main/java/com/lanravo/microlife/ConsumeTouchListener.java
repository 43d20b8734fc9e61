/*
 * Swallows every touch on the view it is set on: onTouch returns true, so that view's own touch
 * handling never runs.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
	final JingPingTuiJian owner;

	ConsumeTouchListener(JingPingTuiJian streamlinedProduct) {
		owner = streamlinedProduct;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
