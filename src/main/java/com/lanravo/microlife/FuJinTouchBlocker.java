/*
 * Touch listener that returns true for every event, so the view consumes all touches and none pass
 * on to other handlers.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class FuJinTouchBlocker implements android.view.View.OnTouchListener {

	FuJinTouchBlocker(Fu_jin fuJin) {
		this.fuJin = fuJin;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		return true;
	}

	final Fu_jin fuJin;
}
