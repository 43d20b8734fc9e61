/*
 * Shows a long toast with an exception's message, and shows the fixed text 请求失败 instead when the
 * exception carries no message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoDetailErrorNotice implements Runnable {
    final PhotoDetail photoDetail;
    private final Exception error;

    PhotoDetailErrorNotice(PhotoDetail photoDetail, Exception e) {
        this.photoDetail = photoDetail;
        error = e;
    }

    @Override
    public final void run() {
        // A null getMessage(), as for an exception built without a message, takes the fallback
        // branch.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(photoDetail, error.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(photoDetail,
                "请求失败", 1).show();
        }
    }
}
