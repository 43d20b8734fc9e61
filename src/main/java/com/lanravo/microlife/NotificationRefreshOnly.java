/*
 * Calls finishLoading on the screen when run, with no toast and no reload.
 */
package com.lanravo.microlife;

final class NotificationRefreshOnly implements Runnable {
    final TopicFromNotification notification;

    NotificationRefreshOnly(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void run() {
        notification.finishLoading();
    }
}
