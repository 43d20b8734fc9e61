/*
 * Shows a short toast over PhotoDetail saying the network is busy and asking the user to retry
 * later.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoDetailBusyNetworkNotice implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailBusyNetworkNotice(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        Toast.makeText(photoDetail, "网络繁忙,请稍后再试!", 0).show();
    }
}
