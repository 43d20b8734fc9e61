/*
 * Shows a long please-log-in-first toast on the screen, with no further state change.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotificationLoginPromptE implements Runnable {
    final TopicFromNotification notification;

    NotificationLoginPromptE(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void run() {
        Toast.makeText(notification, "辣妈，请先登录哦",
                Toast.LENGTH_LONG).show();
    }
}
