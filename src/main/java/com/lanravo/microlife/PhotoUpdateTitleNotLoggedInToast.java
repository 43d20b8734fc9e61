/*
 * Shows a long toast on the title update screen saying the user is not logged in or the login has
 * timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoUpdateTitleNotLoggedInToast implements Runnable {
    final Photo_update_title activity;

    PhotoUpdateTitleNotLoggedInToast(Photo_update_title photoUpdateTitle) {
        this.activity = photoUpdateTitle;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
    }
}
