/*
 * Selects row (position − firstPage + 1) × 25 + 2 in listView. For example, position 2 with
 * firstPage 1 gives row 52, one row below NotificationScrollLikeNext.
 */
package com.lanravo.microlife;

final class NotificationScrollLikeTop implements Runnable {
    final NotificationApplyLikeState owner;
    private final int position;

    NotificationScrollLikeTop(NotificationApplyLikeState o, int pos) {
        owner = o;
        position = pos;
    }

    @Override
    public void run() {
        owner.notification.listView.setSelection(
                (position - owner.notification.firstPage + 1) * 25 + 2);
    }
}
