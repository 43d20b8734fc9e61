/*
 * Runnable that shows PhotoDetail a short toast asking the user to try again later because the
 * network is busy.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/** 网络繁忙提示 */
final class PhotoDetailBusyNetworkToast implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailBusyNetworkToast(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        Toast.makeText(photoDetail, "网络繁忙,请稍后再试!", 0).show();
    }
}
