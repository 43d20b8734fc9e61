/*
 * Runs on the thread started by NotificationLikeClick. Sends the like through sendLike with the
 * screen's bangId and topicId, then posts the returned number to NotificationLikeResult on the UI
 * thread.
 */
package com.lanravo.microlife;

final class NotificationLikeTask implements Runnable {
    final NotificationLikeClick owner;
    private final String query;
    private final int type;
    /**
     * Package-visible because NotificationLikeResult reads it to work out isliked.
     */
    final int count;
    private final int position;

    NotificationLikeTask(NotificationLikeClick o, String q, int t, int c, int pos) {
        owner = o;
        query = q;
        type = t;
        count = c;
        position = pos;
    }

    @Override
    public void run() {
        // type is passed as its decimal string, so 3 becomes "3".
        int likeResult = owner.notification.sendLike(
                owner.notification.bangId, owner.notification.topicId,
                query, new StringBuilder(String.valueOf(type)).toString(), count);
        owner.notification.runOnUiThread(new NotificationLikeResult(this, likeResult, position));
    }
}
