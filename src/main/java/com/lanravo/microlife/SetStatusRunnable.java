/*
 * Posts the given text as a comment on the current photo, then reloads that photo's comments with
 * the true flag. Both steps run in that order on the calling thread before the list refresh is
 * handed to RefreshStatusRunnable through runOnUiThread.
 */
package com.lanravo.microlife;

final class SetStatusRunnable implements Runnable {
    final PhotoComment photoComment;
    private final String content;

    SetStatusRunnable(PhotoComment photoComment, String str) {
        this.photoComment = photoComment;
        this.content = str;
    }

    @Override
    public final void run() {
        this.photoComment.postComment(this.photoComment.photoId, this.content);
        this.photoComment.loadComments(this.photoComment.photoId, true);
        this.photoComment.runOnUiThread(new RefreshStatusRunnable(this));
    }
}
