/*
 * Consumes every touch on the view it is set on by returning true, so nothing beneath receives the
 * event.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class DirListNoTouchListener implements View.OnTouchListener {
    final Dir_list owner;

    DirListNoTouchListener(Dir_list host) {
        owner = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
