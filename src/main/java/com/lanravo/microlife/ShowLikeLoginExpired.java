/*
 * Shows a long toast over PhotoLikeList saying the user is not logged in or the login timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowLikeLoginExpired implements Runnable {
    final PhotoLikeList photoLikeList;

    ShowLikeLoginExpired(PhotoLikeList photoLikeList) {
        this.photoLikeList = photoLikeList;
    }

    @Override
    public final void run() {
        Toast.makeText(photoLikeList, "没有登录或登录超时", 1).show();
    }
}
