/*
 * Acts as the touch interceptor of the long-press popup. A touch reported outside the popup window
 * dismisses it and is consumed. Every other touch returns false, so the popup handles it normally.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.PopupWindow;

final class PopupDismissTouchListener implements OnTouchListener {
	final TopicLongClickListener owner;
	private final PopupWindow popup;

	PopupDismissTouchListener(TopicLongClickListener topicLongClick, PopupWindow popup) {
		this.owner = topicLongClick;
		this.popup = popup;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			popup.dismiss();
			return true;
		}
		return false;
	}
}
