/*
 * Shows a given message as a long toast on the TopicFromNotification screen, then calls
 * finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotificationErrorToast implements Runnable {
    final TopicFromNotification notification;
    private final String message;

    NotificationErrorToast(TopicFromNotification n, String m) {
        notification = n;
        message = m;
    }

    @Override
    public void run() {
        // Duration 1 is the value of Toast.LENGTH_LONG.
        Toast.makeText(notification, message, 1).show();
        notification.finishLoading();
    }
}
