/*
 * Touch listener that returns true for every event, so the view it is attached to consumes all
 * touches without acting on them.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class TopicNoopTouchListener implements View.OnTouchListener {
    final Topic owner;

    TopicNoopTouchListener(Topic topic) {
        owner = topic;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
