/*
 * Consumes every touch on the view it is attached to by returning true, so the event goes no
 * further.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class DeleteTopicNoTouchListener implements View.OnTouchListener {
    final DeleteTopic owner;

    DeleteTopicNoTouchListener(DeleteTopic host) {
        owner = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
