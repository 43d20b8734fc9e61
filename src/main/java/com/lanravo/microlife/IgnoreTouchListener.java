package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * Attached to an overlay so touches stop there while it is shown.
 */
final class IgnoreTouchListener implements View.OnTouchListener {
    final GuanZhu_First_Page page;

    IgnoreTouchListener(GuanZhu_First_Page page) {
        this.page = page;
    }

    // Consumes every touch so it does not reach the views underneath.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
