/*
 * Shows a short toast over PhotoDetail telling the user that no network connection is available.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoDetailNetworkUnavailableNotice implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailNetworkUnavailableNotice(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        Toast.makeText(photoDetail, "网络不可用", 0).show();
    }
}
