/*
 * Shows the exception's message as a long toast on PhotoDetail, or a fixed text saying the request
 * failed when that message is null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoDetailErrorToast implements Runnable {
    final PhotoDetail photoDetail;
    private final Exception exception;

    PhotoDetailErrorToast(PhotoDetail photoDetail, Exception exception) {
        this.photoDetail = photoDetail;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // Example: an exception created without a message returns null from getMessage, so the
        // fallback text is shown.
        if (this.exception.getMessage() == null || this.exception.getMessage().toString() == null) {
            Toast.makeText(this.photoDetail, "请求失败", 1).show();
        } else {
            Toast.makeText(this.photoDetail, this.exception.getMessage().toString(), 1).show();
        }
    }
}
