/*
 * Completion callback that makes PhotoComment refresh its comments when onDone fires.
 */
package com.lanravo.microlife;

final class CommentCallback implements DoneCallback {
    final PhotoComment photoComment;

    CommentCallback(PhotoComment photoComment) {
        this.photoComment = photoComment;
    }

    @Override
    public final void onDone() {
        this.photoComment.refreshComments();
    }
}
