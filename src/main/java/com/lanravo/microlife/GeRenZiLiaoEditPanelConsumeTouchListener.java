/*
 * Consumes every touch: returning true marks the event as handled, so the touched view's own
 * onTouchEvent is skipped.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class GeRenZiLiaoEditPanelConsumeTouchListener implements View.OnTouchListener {
    final GeRenZiLiao activity;

    GeRenZiLiaoEditPanelConsumeTouchListener(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
