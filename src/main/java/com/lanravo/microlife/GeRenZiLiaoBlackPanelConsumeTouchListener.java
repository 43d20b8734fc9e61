/*
 * Returns true from every touch, so touches on the view it is set on are consumed and do not reach
 * views behind it.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes all touch events.
 */
final class GeRenZiLiaoBlackPanelConsumeTouchListener implements View.OnTouchListener {

    private final GeRenZiLiao activity;

    GeRenZiLiaoBlackPanelConsumeTouchListener(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
