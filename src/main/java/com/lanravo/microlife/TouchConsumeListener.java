/*
 * A touch listener that returns true for every event. Every touch on the view it is set on is
 * consumed, so that view's own touch handling never sees them.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener implements View.OnTouchListener {
    final GroupChatPlace owner;

    TouchConsumeListener(GroupChatPlace owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
