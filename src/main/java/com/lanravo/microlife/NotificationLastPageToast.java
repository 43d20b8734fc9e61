/*
 * Shows a short toast saying the last page is already reached, with no other effect.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotificationLastPageToast implements Runnable {
    final TopicFromNotification notification;

    NotificationLastPageToast(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void run() {
        Toast.makeText(notification, "已经是最后一页了", 0).show();
    }
}
