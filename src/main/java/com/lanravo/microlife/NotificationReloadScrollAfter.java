/*
 * Reloads the current page through loadPage, then posts NotificationDismissProgressIfShowing to
 * the UI thread to close loadingPopup.
 */
package com.lanravo.microlife;

final class NotificationReloadScrollAfter implements Runnable {
    final TopicFromNotification notification;

    NotificationReloadScrollAfter(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void run() {
        notification.loadPage(true, notification.currentPage, false);
        // Posted only after loadPage has returned.
        notification.runOnUiThread(new NotificationDismissProgressIfShowing(this));
    }
}
