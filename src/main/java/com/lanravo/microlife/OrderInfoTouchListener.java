/*
 * Returns true for every touch event, so the order screen view it is attached to consumes all
 * touches and passes none on.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class OrderInfoTouchListener implements View.OnTouchListener {
    private final GroupBuyingOrderInfoActivity activity;

    OrderInfoTouchListener(final GroupBuyingOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        return true;
    }
}
