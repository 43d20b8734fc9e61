/*
 * Shows a short network-busy, try-later toast on the screen, then calls finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotificationNetworkBusyToast implements Runnable {
    final TopicFromNotification notification;

    NotificationNetworkBusyToast(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void run() {
        // Duration 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(notification, "网络繁忙,请稍后再试!", 0).show();
        notification.finishLoading();
    }
}
