/*
 * Consumes every touch on the view it is set on by returning true, so the event reaches nothing
 * beneath.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class DirMoreNoTouchListener implements View.OnTouchListener {
    final Dir_more owner;

    DirMoreNoTouchListener(Dir_more host) {
        owner = host;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
