/*
 * Shows a long toast over the upload activity saying the request timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestTimeoutUploadToast implements Runnable {
    final Photo_upload_pic activity;

    RequestTimeoutUploadToast(Photo_upload_pic photoUploadPic) {
        this.activity = photoUploadPic;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "请求超时", 1).show();
    }
}
