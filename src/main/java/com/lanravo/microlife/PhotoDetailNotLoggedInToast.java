/*
 * Runnable that shows PhotoDetail a long toast saying the user is not logged in or the login has
 * expired.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/** 没有登录或登录超时提示 */
final class PhotoDetailNotLoggedInToast implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailNotLoggedInToast(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        Toast.makeText(photoDetail, "没有登录或登录超时", 1).show();
    }
}
