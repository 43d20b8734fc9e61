/*
 * Follows the same steps as NotificationApplyLikeState, but posts NotificationScrollLikeNext,
 * which lands one row higher for the same page.
 */
package com.lanravo.microlife;

final class NotificationApplyLikeStateB implements Runnable {
    final TopicFromNotification notification;
    private final Boolean shouldScroll;
    private final int pageNum;

    NotificationApplyLikeStateB(TopicFromNotification n, Boolean s, int p) {
        notification = n;
        shouldScroll = s;
        pageNum = p;
    }

    @Override
    public void run() {
        notification.loadPages(false, false, true);
        // A null shouldScroll throws here when it is unboxed.
        if (shouldScroll) {
            notification.runOnUiThread(new NotificationScrollLikeNext(this, pageNum));
        }
        // Cleared on both paths, whether or not a scroll was posted.
        notification.scrollPending = false;
    }
}
