/*
 * Touch listener that returns true for every event, consuming it so the view's own touch handling
 * and clicks never run.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class PhotoFirstPageTouchBlocker implements View.OnTouchListener {
	final Photo_First_Page page;

	PhotoFirstPageTouchBlocker(Photo_First_Page arg1) {
		super();
		this.page = arg1;
	}

	@Override
	public final boolean onTouch(View arg1, MotionEvent arg2) {
		return true;
	}
}
