/*
 * Returns true for every touch on its view, marking each event handled so that view's onTouchEvent
 * does not run.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class GeRenZiLiaoNoOpTouchListener implements View.OnTouchListener {
    final GeRenZiLiao activity;

    GeRenZiLiaoNoOpTouchListener(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
