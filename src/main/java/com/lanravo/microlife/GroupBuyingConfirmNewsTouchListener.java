/*
 * Returns true for every event, which marks each touch on the attached view as consumed, so it is
 * not passed on.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch拦截
 */
final class GroupBuyingConfirmNewsTouchListener implements View.OnTouchListener {
    private final GroupBuyingConfirmNewsActivity activity;

    GroupBuyingConfirmNewsTouchListener(final GroupBuyingConfirmNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        return true;
    }
}
