/*
 * Selects row totalCount % 25 + 1, or 26 when totalCount is an exact multiple of 25. For example,
 * totalCount 10 gives row 11.
 */
package com.lanravo.microlife;

final class NotificationSelectFirstPage implements Runnable {
    final NotificationLoadLastPage owner;

    NotificationSelectFirstPage(NotificationLoadLastPage o) {
        owner = o;
    }

    @Override
    public void run() {
        owner.notification.listView.setSelection(
                owner.notification.totalCount % 25 == 0 ? 26 : owner.notification.totalCount % 25 + 1);
    }
}
