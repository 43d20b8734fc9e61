package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so the views underneath receive none.
final class TopicBlockTouchListener implements View.OnTouchListener {
    /**
     * Held only for the constructor; onTouch never reads it.
     */
    final SearchTopic topic;

    TopicBlockTouchListener(SearchTopic topic) {
        this.topic = topic;
    }

    /**
     * Returning true marks the event as handled.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
