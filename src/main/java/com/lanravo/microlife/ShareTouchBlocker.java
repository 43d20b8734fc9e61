/*
 * Consumes every touch by returning true, so touches on its view do not reach the view's own click
 * handling.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ShareTouchBlocker implements View.OnTouchListener {
	final Share_list owner;
	
	ShareTouchBlocker(Share_list owner) {
		this.owner=owner;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
