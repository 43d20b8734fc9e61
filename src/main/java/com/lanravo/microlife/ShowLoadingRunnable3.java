package com.lanravo.microlife;

/**
 * Loads comments with the flag true and updates the list, both on the calling thread.
 */
final class ShowLoadingRunnable3 implements Runnable {
    final PhotoComment photoComment;

    ShowLoadingRunnable3(PhotoComment photoComment) {
        this.photoComment = photoComment;
    }

    @Override
    public final void run() {
        // The only difference from HideLoadingRunnable3 is the true second argument.
        this.photoComment.loadComments(this.photoComment.photoId, true);
        PhotoComment.notifyCommentsChanged(this.photoComment);
    }
}
