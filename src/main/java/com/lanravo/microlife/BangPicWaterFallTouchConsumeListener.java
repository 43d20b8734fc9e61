/*
 * Swallows every touch on the view it is set on by returning true, so neither that view's own
 * touch handling nor its click listener sees the events.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class BangPicWaterFallTouchConsumeListener implements View.OnTouchListener {
    final Bang_pic_water_fall activity;

    BangPicWaterFallTouchConsumeListener(final Bang_pic_water_fall activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        return true;
    }
}
