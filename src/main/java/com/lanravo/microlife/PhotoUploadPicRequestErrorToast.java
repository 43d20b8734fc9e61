/*
 * Reports a failed request on the upload activity as a long toast built from the captured
 * exception.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/** 请求异常 Toast。 */
final class PhotoUploadPicRequestErrorToast implements Runnable {

    final Photo_upload_pic activity;
    private final Exception error;

    PhotoUploadPicRequestErrorToast(Photo_upload_pic activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        // The exception's own message is shown when it is non-null; a null message falls back to
        // the "request failed" text. The error itself must not be null, since it is dereferenced
        // here.
        if (error.getMessage() != null && null != error.getMessage().toString()) {
            Toast.makeText(this.activity, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, "请求失败", Toast.LENGTH_LONG).show();
        }
    }
}
