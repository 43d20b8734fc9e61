/*
 * Shows a long toast on PhotoDetail with fixed text reporting that the request timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoDetailTimeoutToast implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailTimeoutToast(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photoDetail, "请求超时", 1).show();
    }
}
