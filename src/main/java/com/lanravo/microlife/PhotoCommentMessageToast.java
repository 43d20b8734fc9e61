/*
 * Shows a caller-supplied message as a long toast on PhotoComment. The text is captured when the
 * runnable is built and shown unchanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoCommentMessageToast implements Runnable {
    final PhotoComment photoComment;
    private final String message;

    PhotoCommentMessageToast(PhotoComment photoComment, String str) {
        this.photoComment = photoComment;
        this.message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photoComment, this.message, 1).show();
    }
}
