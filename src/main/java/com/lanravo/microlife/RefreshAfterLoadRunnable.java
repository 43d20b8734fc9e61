/*
 * Runs through runOnUiThread after RefreshAfterLoad's reload and tells PhotoComment that its
 * comments changed.
 */
package com.lanravo.microlife;

final class RefreshAfterLoadRunnable implements Runnable {
    final RefreshAfterLoad task;

    RefreshAfterLoadRunnable(RefreshAfterLoad refreshAfterLoad) {
        this.task = refreshAfterLoad;
    }

    @Override
    public final void run() {
        PhotoComment.notifyCommentsChanged(this.task.photoComment);
    }
}
