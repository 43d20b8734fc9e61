/*
 * Selects row totalCount % 25, or 25 when totalCount is an exact multiple of 25. For example, 60
 * gives row 10 and 75 gives row 25.
 */
package com.lanravo.microlife;

final class NotificationSelectLastPage implements Runnable {
    final NotificationLoadLastPage owner;

    NotificationSelectLastPage(NotificationLoadLastPage o) {
        owner = o;
    }

    @Override
    public void run() {
        owner.notification.listView.setSelection(
                owner.notification.totalCount % 25 == 0 ? 25 : owner.notification.totalCount % 25);
    }
}
