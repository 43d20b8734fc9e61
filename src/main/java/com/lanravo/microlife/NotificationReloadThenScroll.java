/*
 * Reloads page 1 through loadPage, then posts NotificationDismissProgress to the UI thread to
 * close loadingPopup.
 */
package com.lanravo.microlife;

final class NotificationReloadThenScroll implements Runnable {
    final TopicFromNotification notification;

    NotificationReloadThenScroll(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void run() {
        notification.loadPage(true, 1, false);
        notification.runOnUiThread(new NotificationDismissProgress(this));
    }
}
