/*
 * Reloads through loadPages, then posts NotificationScrollToPageOffset, which adjusts the target
 * row for hasTopic, to the UI thread.
 */
package com.lanravo.microlife;

final class NotificationScrollToPageB implements Runnable {
    final TopicFromNotification notification;
    private final int page;

    NotificationScrollToPageB(TopicFromNotification n, int p) {
        notification = n;
        page = p;
    }

    @Override
    public void run() {
        notification.loadPages(false, true, false);
        notification.runOnUiThread(new NotificationScrollToPageOffset(this, page));
    }
}
