/*
 * Touch listener for the search screen that returns true for every event, so the view consumes all
 * touches and its onTouchEvent is skipped.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class TouchBlockListener implements View.OnTouchListener {
    final GroupChatSearch search;

    TouchBlockListener(GroupChatSearch search) {
        this.search = search;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
