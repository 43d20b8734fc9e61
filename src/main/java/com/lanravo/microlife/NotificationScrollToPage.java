/*
 * Reloads through loadPages, then posts NotificationScrollToPageLater to the UI thread to select
 * where the given page starts.
 */
package com.lanravo.microlife;

final class NotificationScrollToPage implements Runnable {
    final TopicFromNotification notification;
    private final int page;

    NotificationScrollToPage(TopicFromNotification n, int p) {
        notification = n;
        page = p;
    }

    @Override
    public void run() {
        notification.loadPages(false, true, false);
        notification.runOnUiThread(new NotificationScrollToPageLater(this, page));
    }
}
