/*
 * Reports a request timeout as a long toast, then calls finishLoading on the TopicFromNotification
 * screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotificationTimeoutToastC implements Runnable {
    final TopicFromNotification notification;

    NotificationTimeoutToastC(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void run() {
        Toast.makeText(notification, "请求超时", Toast.LENGTH_LONG).show();
        notification.finishLoading();
    }
}
