/*
 * Reloads the comments with the true flag on the calling thread. It then posts
 * RefreshAfterLoadRunnable through runOnUiThread to update the list.
 */
package com.lanravo.microlife;

final class RefreshAfterLoad implements Runnable {
    final PhotoComment photoComment;

    RefreshAfterLoad(PhotoComment photoComment) {
        this.photoComment = photoComment;
    }

    @Override
    public final void run() {
        this.photoComment.loadComments(this.photoComment.photoId, true);
        this.photoComment.runOnUiThread(new RefreshAfterLoadRunnable(this));
    }
}
