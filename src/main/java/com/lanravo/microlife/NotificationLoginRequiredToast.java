/*
 * Shows a long toast asking the user to log in first, and leaves all other state unchanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotificationLoginRequiredToast implements Runnable {
    final TopicFromNotification notification;

    NotificationLoginRequiredToast(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void run() {
        Toast.makeText(notification, "辣妈，请先登录哦",
                Toast.LENGTH_LONG).show();
    }
}
