/*
 * Shows a long toast over PhotoDetail whose text is the message string passed in when the task is
 * built.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/** 消息提示 */
final class PhotoDetailMessageNotice implements Runnable {
    final PhotoDetail photoDetail;
    private final String message;

    PhotoDetailMessageNotice(PhotoDetail photoDetail, String message) {
        this.photoDetail = photoDetail;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(photoDetail, message, 1).show();
    }
}
