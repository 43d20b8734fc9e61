/*
 * Returning true for every event ends touch handling at this listener, so the view's own touch
 * processing never runs.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ResultTouchListener implements View.OnTouchListener {
	// 消费触摸事件
	final SearchTopicResultInBang activity;
	ResultTouchListener(SearchTopicResultInBang activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		
		return true;
	}

}
