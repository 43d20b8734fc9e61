/*
 * Shows a short toast on PhotoDetail with fixed text saying the network is busy, please retry
 * later.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoDetailBusyToast implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailBusyToast(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photoDetail, "网络繁忙,请稍后再试!", 0).show();
    }
}
