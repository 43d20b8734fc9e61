/*
 * When done, clears the loaded pages and then calls reloadPage, in that order.
 */
package com.lanravo.microlife;

final class NotificationRefreshCallback implements DoneCallback {
    final TopicFromNotification notification;

    NotificationRefreshCallback(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void onDone() {
        notification.clearPages();
        notification.reloadPage();
    }
}
