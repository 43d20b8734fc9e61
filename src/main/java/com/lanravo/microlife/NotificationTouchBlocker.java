/*
 * Touch listener that returns true for every event. This consumes the event, so the view's own
 * touch handling never gets it.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class NotificationTouchBlocker implements View.OnTouchListener {
    final TopicFromNotification notification;

    NotificationTouchBlocker(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
