/*
 * Click listener for a like button. Each tap starts a new thread that runs NotificationLikeTask
 * with the stored query, type, count and list position.
 */
package com.lanravo.microlife;

import android.view.View;

final class NotificationLikeClick implements View.OnClickListener {
    final TopicFromNotification notification;
    private final String query;
    private final int type;
    private final int count;
    private final int position;

    NotificationLikeClick(TopicFromNotification n, String q, int t, int c, int pos) {
        notification = n;
        query = q;
        type = t;
        count = c;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // The thread keeps sendLike off the UI thread, and the result comes back through
        // NotificationLikeResult.
        new Thread(new NotificationLikeTask(this, query, type, count, position)).start();
    }
}
