/*
 * Shows a short toast on PhotoDetail with the fixed network-unavailable text, the same text
 * PhotoDetailNoNetworkToast uses.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoDetailOfflineToast implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailOfflineToast(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photoDetail, "网络不可用", 0).show();
    }
}
