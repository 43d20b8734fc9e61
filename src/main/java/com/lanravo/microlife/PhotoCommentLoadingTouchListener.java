/*
 * Touch listener that returns true for every event, so the view consumes all touches and its own
 * onTouchEvent, click handling included, never runs.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class PhotoCommentLoadingTouchListener implements View.OnTouchListener {
	final PhotoComment comment;

	PhotoCommentLoadingTouchListener(PhotoComment photoComment) {
		this.comment = photoComment;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		return true;
	}
}
