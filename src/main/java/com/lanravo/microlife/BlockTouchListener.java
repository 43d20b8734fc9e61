package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so the views underneath receive none.
final class BlockTouchListener implements View.OnTouchListener {
    /**
     * Held only for the constructor; onTouch never reads it.
     */
    final SearchShareUser shareUser;

    BlockTouchListener(SearchShareUser shareUser) {
        this.shareUser = shareUser;
    }

    /**
     * Returning true marks the event as handled, so it stops here.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
