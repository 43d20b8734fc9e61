/*
 * Selects row (position − firstPage + 1) × 25 + 1 in listView. For example, position 2 with
 * firstPage 1 gives row 51, one row above NotificationScrollLikeTop.
 */
package com.lanravo.microlife;

final class NotificationScrollLikeNext implements Runnable {
    final NotificationApplyLikeStateB owner;
    private final int position;

    NotificationScrollLikeNext(NotificationApplyLikeStateB o, int pos) {
        owner = o;
        position = pos;
    }

    @Override
    public void run() {
        owner.notification.listView.setSelection(
                (position - owner.notification.firstPage + 1) * 25 + 1);
    }
}
