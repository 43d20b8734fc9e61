/*
 * Shows a long toast over PhotoDetail saying the user is not logged in or the login has timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoDetailNotLoggedInNotice implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailNotLoggedInNotice(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        Toast.makeText(photoDetail, "没有登录或登录超时", 1).show();
    }
}
