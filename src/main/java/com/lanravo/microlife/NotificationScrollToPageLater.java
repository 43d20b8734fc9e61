/*
 * Selects where the given page starts: 25 rows per page from firstPage, plus one. For example,
 * page 3 with firstPage 1 gives row 51.
 */
package com.lanravo.microlife;

final class NotificationScrollToPageLater implements Runnable {
    final NotificationScrollToPage owner;
    private final int position;

    NotificationScrollToPageLater(NotificationScrollToPage o, int pos) {
        owner = o;
        position = pos;
    }

    @Override
    public void run() {
        owner.notification.listView.setSelection(
                (position - owner.notification.firstPage) * 25 + 1);
    }
}
