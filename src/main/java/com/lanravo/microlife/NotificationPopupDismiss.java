/*
 * Dismiss listener whose onDismiss does nothing, so closing the popup has no side effect here.
 */
package com.lanravo.microlife;

import android.widget.PopupWindow;

final class NotificationPopupDismiss implements PopupWindow.OnDismissListener {
    final TopicFromNotification notification;

    NotificationPopupDismiss(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void onDismiss() {
    }
}
