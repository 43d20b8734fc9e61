/*
 * Makes refreshView visible when run, and changes nothing else on the screen.
 */
package com.lanravo.microlife;

import android.view.View;

final class NotificationShowRefreshView implements Runnable {
    final TopicFromNotification notification;

    NotificationShowRefreshView(TopicFromNotification n) {
        notification = n;
    }

    @Override
    public void run() {
        notification.refreshView.setVisibility(View.VISIBLE);
    }
}
