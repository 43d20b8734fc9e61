/*
 * Touch listener that returns true for every event, so the event is consumed and the view's own
 * touch handling and click listeners never receive it.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class BangDetailsPositionTouchListener implements View.OnTouchListener {
    BangDetailsPositionTouchListener(Bang_details_position bangDetailsPosition) {
		this.owner = bangDetailsPosition;
	}

    @Override
    public final boolean onTouch(View pView, MotionEvent pEvent) {
        return true;
    }

    final Bang_details_position owner;
}
