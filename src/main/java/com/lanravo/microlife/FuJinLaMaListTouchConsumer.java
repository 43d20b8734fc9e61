/*
 * Returns true for every touch, so the view it is set on consumes all touch events and its own
 * touch handling never runs.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class FuJinLaMaListTouchConsumer implements View.OnTouchListener {
	private final Fu_jin_la_ma_list activity;

	FuJinLaMaListTouchConsumer(Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
