/*
 * Shows a given message as a long toast on the TopicFromNotification screen, then calls
 * finishLoading. Works like NotificationMessageToastB.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotificationMessageToast implements Runnable {
    final TopicFromNotification notification;
    private final String message;

    NotificationMessageToast(TopicFromNotification n, String m) {
        notification = n;
        message = m;
    }

    @Override
    public void run() {
        Toast.makeText(notification, message, Toast.LENGTH_LONG).show();
        notification.finishLoading();
    }
}
