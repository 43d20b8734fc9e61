/*
 * Shows a short toast on the PhotoComment screen saying the network is busy and to try again
 * later.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BusyToast implements Runnable {
    final PhotoComment photoComment;

    BusyToast(PhotoComment photoComment) {
        this.photoComment = photoComment;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photoComment, "网络繁忙,请稍后再试!", 0).show();
    }
}
