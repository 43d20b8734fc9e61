/*
 * Swallows every touch on the view it is set on for the details screen: onTouch returns true, so
 * that view's own handling never runs.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class DetailsConsumeTouchListener implements View.OnTouchListener {
	final JingPingTuiJianDetails owner;

	DetailsConsumeTouchListener(JingPingTuiJianDetails streamlinedProduct) {
		owner = streamlinedProduct;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
