/*
 * Reloads pages through loadPages and can post a NotificationScrollLikeTop to the UI thread for
 * the given page. It then clears the screen's scrollPending flag.
 */
package com.lanravo.microlife;

final class NotificationApplyLikeState implements Runnable {
    final TopicFromNotification notification;
    private final Boolean shouldScroll;
    private final int pageNum;

    NotificationApplyLikeState(TopicFromNotification n, Boolean s, int p) {
        notification = n;
        shouldScroll = s;
        pageNum = p;
    }

    @Override
    public void run() {
        notification.loadPages(false, false, true);
        // A null shouldScroll throws here when it is unboxed.
        if (shouldScroll) {
            notification.runOnUiThread(new NotificationScrollLikeTop(this, pageNum));
        }
        // Cleared whether or not a scroll was posted.
        notification.scrollPending = false;
    }
}
