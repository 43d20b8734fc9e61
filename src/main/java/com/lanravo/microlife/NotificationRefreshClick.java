/*
 * Click listener that passes every tap to the screen's onRefreshClick and does nothing else.
 */
package com.lanravo.microlife;

import android.view.View;

final class NotificationRefreshClick implements View.OnClickListener {
    final TopicFromNotification notification;

    NotificationRefreshClick(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void onClick(View v) {
        notification.onRefreshClick();
    }
}
