/*
 * Shows a long request-timeout toast on the TopicFromNotification screen, then calls
 * finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotificationTimeoutToast implements Runnable {
    final TopicFromNotification notification;

    NotificationTimeoutToast(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void run() {
        Toast.makeText(notification, "请求超时", Toast.LENGTH_LONG).show();
        notification.finishLoading();
    }
}
