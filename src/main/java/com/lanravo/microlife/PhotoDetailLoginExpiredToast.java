/*
 * Shows a long toast on PhotoDetail saying the user is not logged in or the login has timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoDetailLoginExpiredToast implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailLoginExpiredToast(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photoDetail, "没有登录或登录超时", 1).show();
    }
}
