/*
 * Consumes every touch by returning true, so touches on its view go no further.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ShouCangTouchBlocker implements View.OnTouchListener {
	final ShouCang owner;
	
	ShouCangTouchBlocker(ShouCang owner) {
		this.owner=owner;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
