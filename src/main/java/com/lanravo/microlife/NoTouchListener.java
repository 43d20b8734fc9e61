/*
 * Touch listener that returns true for every event, so each event counts as consumed and the
 * view's own onTouchEvent is skipped.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class NoTouchListener implements View.OnTouchListener {
    final GroupChatPlaceShow show;

    NoTouchListener(GroupChatPlaceShow show) {
        this.show = show;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
