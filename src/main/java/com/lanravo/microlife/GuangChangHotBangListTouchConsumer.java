/*
 * Touch listener that returns true for every event, which marks each touch as consumed, so the
 * view's own onTouchEvent does not run for it.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class GuangChangHotBangListTouchConsumer implements View.OnTouchListener {

    GuangChangHotBangListTouchConsumer(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
	final GuangChang_hot_bang_list list;
}
