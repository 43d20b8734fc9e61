/*
 * Shows the exception's message as a long toast, or a fixed failure text when the message is null,
 * then calls finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotificationFailureToastB implements Runnable {
    final TopicFromNotification notification;
    private final Exception error;

    NotificationFailureToastB(TopicFromNotification n, Exception e) {
        notification = n;
        error = e;
    }

    @Override
    public void run() {
        // error must not be null. Only a null message leads to the fallback text.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(notification, error.getMessage().toString(),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(notification, "请求失败", Toast.LENGTH_LONG).show();
        }
        // Runs after either branch, so the screen's finishLoading is always called.
        notification.finishLoading();
    }
}
