/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class KeywordTouchListener implements View.OnTouchListener {
	
	final SearchTopicInBang activity;
	
	KeywordTouchListener(SearchTopicInBang activity) {
		
		this.activity = activity;

	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
