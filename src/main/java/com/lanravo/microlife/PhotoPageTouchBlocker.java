/*
 * Returns true for every event, consuming all touches on the view it is attached to.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class PhotoPageTouchBlocker implements View.OnTouchListener {

	final Photo_First_Page page;

	PhotoPageTouchBlocker(Photo_First_Page page) {
		this.page = page;
	}


	@Override
	public final boolean onTouch(View v, MotionEvent event) {
			return true;
	}

}
