/*
 * Shows a short network-unavailable toast, then calls finishLoading on the screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotificationNetworkUnavailableToast implements Runnable {
    final TopicFromNotification notification;

    NotificationNetworkUnavailableToast(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void run() {
        // Duration 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(notification, "网络不可用", 0).show();
        notification.finishLoading();
    }
}
