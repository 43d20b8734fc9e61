/*
 * Shows a caller-given message as a long toast on the upload activity; the text is fixed when the
 * runnable is built.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowUploadMessageRunnable implements Runnable {
    private final String message;
    final Photo_upload_pic activity;

    ShowUploadMessageRunnable(Photo_upload_pic photoUploadPic, String str) {
        this.activity = photoUploadPic;
        this.message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, this.message, 1).show();
    }
}
