/*
 * Posted by SetStatusRunnable after the post and reload, and tells PhotoComment that its comments
 * changed.
 */
package com.lanravo.microlife;

final class RefreshStatusRunnable implements Runnable {
    final SetStatusRunnable task;

    RefreshStatusRunnable(SetStatusRunnable setStatusRunnable) {
        this.task = setStatusRunnable;
    }

    @Override
    public final void run() {
        PhotoComment.notifyCommentsChanged(this.task.photoComment);
    }
}
