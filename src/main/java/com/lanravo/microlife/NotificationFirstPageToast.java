/*
 * Shows a short toast saying the first page is already reached, and changes no state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotificationFirstPageToast implements Runnable {
    final TopicFromNotification notification;

    NotificationFirstPageToast(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void run() {
        // Duration 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(notification, "已经是第一页了", 0).show();
    }
}
