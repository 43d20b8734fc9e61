/*
 * Selects where the given page starts, counting 25 rows per page from firstPage. One extra row is
 * added when hasTopic is set.
 */
package com.lanravo.microlife;

final class NotificationScrollToPageOffset implements Runnable {
    final NotificationScrollToPageB owner;
    private final int position;

    NotificationScrollToPageOffset(NotificationScrollToPageB o, int pos) {
        owner = o;
        position = pos;
    }

    @Override
    public void run() {
        // For example, page 3 with firstPage 1 gives row 51 with hasTopic, or row 50 without it.
        if (owner.notification.hasTopic) {
            owner.notification.listView.setSelection(
                    (position - owner.notification.firstPage) * 25 + 1);
        } else {
            owner.notification.listView.setSelection(
                    (position - owner.notification.firstPage) * 25);
        }
    }
}
