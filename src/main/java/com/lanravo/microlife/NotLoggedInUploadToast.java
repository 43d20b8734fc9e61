/*
 * Shows a long toast on the upload activity saying the user is not logged in or the login has
 * timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoggedInUploadToast implements Runnable {
    final Photo_upload_pic activity;

    NotLoggedInUploadToast(Photo_upload_pic photoUploadPic) {
        this.activity = photoUploadPic;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
    }
}
