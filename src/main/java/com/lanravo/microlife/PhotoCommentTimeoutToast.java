/*
 * Shows a long toast on the PhotoComment screen with fixed text saying the request timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoCommentTimeoutToast implements Runnable {
    final PhotoComment photoComment;

    PhotoCommentTimeoutToast(PhotoComment photoComment) {
        this.photoComment = photoComment;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photoComment, "请求超时", 1).show();
    }
}
