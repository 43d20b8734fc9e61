package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Runnable that toasts a failed request's exception message, or a fixed fallback text.
 */
final class PhotoCommentPostShowExceptionToast implements Runnable {
    final PhotoComment photoComment;
    private final Exception exception;

    PhotoCommentPostShowExceptionToast(PhotoComment photoComment, Exception exception) {
        this.photoComment = photoComment;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // A null message falls back to the fixed text. The exception itself must not be null.
        if (this.exception.getMessage() == null || this.exception.getMessage().toString() == null) {
            Toast.makeText(this.photoComment, "请求失败", 1).show();
        } else {
            Toast.makeText(this.photoComment, this.exception.getMessage().toString(), 1).show();
        }
    }
}
