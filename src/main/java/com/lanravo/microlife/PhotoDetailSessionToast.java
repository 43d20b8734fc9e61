/*
 * Shows a long toast on PhotoDetail saying the user is not logged in or the session login has
 * timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoDetailSessionToast implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailSessionToast(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photoDetail, "没有登录或登录超时", 1).show();
    }
}
