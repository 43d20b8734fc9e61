/*
 * Shows a short toast on the PhotoComment screen with fixed text saying the network is
 * unavailable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoCommentNetworkUnavailableToast implements Runnable {
    final PhotoComment photoComment;

    PhotoCommentNetworkUnavailableToast(PhotoComment photoComment) {
        this.photoComment = photoComment;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photoComment, "网络不可用", 0).show();
    }
}
