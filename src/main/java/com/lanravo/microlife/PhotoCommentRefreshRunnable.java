package com.lanravo.microlife;

/**
 * Loads comments with the flag true and updates the list, both on the calling thread.
 */
final class PhotoCommentRefreshRunnable implements Runnable {
    final PhotoComment photoComment;

    PhotoCommentRefreshRunnable(PhotoComment photoComment) {
        this.photoComment = photoComment;
    }

    @Override
    public final void run() {
        // The only difference from PhotoCommentLoadMoreRunnable is the true second argument.
        this.photoComment.loadComments(this.photoComment.photoId, true);
        PhotoComment.notifyCommentsChanged(this.photoComment);
    }
}
