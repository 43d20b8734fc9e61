/*
 * Loads the last 25-row page and selects a row in it. When totalCount is not positive, it falls
 * back to loadPages instead.
 */
package com.lanravo.microlife;

final class NotificationLoadLastPage implements Runnable {
    final TopicFromNotification notification;

    NotificationLoadLastPage(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void run() {
        // The last page number is totalCount / 25 rounded up: 60 gives 3, and 50 gives 2.
        if (notification.totalCount > 0) {
            notification.loadPage(true, notification.totalCount % 25 == 0
                    ? notification.totalCount / 25
                    : notification.totalCount / 25 + 1, true);
            // With a single page the row is picked by NotificationSelectFirstPage, otherwise by
            // NotificationSelectLastPage.
            if (notification.totalCount <= 25) {
                notification.runOnUiThread(new NotificationSelectFirstPage(this));
            } else {
                notification.runOnUiThread(new NotificationSelectLastPage(this));
            }
        } else {
            // Reached when totalCount is zero or negative.
            notification.loadPages(true, false, false);
        }
    }
}
