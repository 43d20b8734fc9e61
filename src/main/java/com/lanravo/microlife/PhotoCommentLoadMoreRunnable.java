package com.lanravo.microlife;

/**
 * Loads comments with the flag false and updates the list, both on the calling thread.
 */
final class PhotoCommentLoadMoreRunnable implements Runnable {
    final PhotoComment photoComment;

    PhotoCommentLoadMoreRunnable(PhotoComment photoComment) {
        this.photoComment = photoComment;
    }

    @Override
    public final void run() {
        // The only difference from PhotoCommentRefreshRunnable is the false second argument.
        this.photoComment.loadComments(this.photoComment.photoId, false);
        PhotoComment.notifyCommentsChanged(this.photoComment);
    }
}
