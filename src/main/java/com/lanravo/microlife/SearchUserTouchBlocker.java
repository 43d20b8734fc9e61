/*
 * Consumes every touch on the view it is set on by returning true, so that view's own touch
 * handling never runs.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class SearchUserTouchBlocker implements View.OnTouchListener {
	
	SearchUserTouchBlocker(SearchUser user_in) {
		user = user_in;
	}
	
	final SearchUser user;
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
