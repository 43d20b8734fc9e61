/*
 * Shows a long toast on PhotoComment saying the user is not logged in or the login has timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoginToast implements Runnable {
    final PhotoComment photoComment;

    NotLoginToast(PhotoComment photoComment) {
        this.photoComment = photoComment;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photoComment, "没有登录或登录超时", 1).show();
    }
}
