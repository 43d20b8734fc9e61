/*
 * Runnable that shows PhotoDetail a short toast saying the network cannot be used right now.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/** 网络不可用提示 */

final class PhotoDetailNetworkUnavailableToast implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailNetworkUnavailableToast(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        Toast.makeText(photoDetail, "网络不可用", 0).show();
    }
}
