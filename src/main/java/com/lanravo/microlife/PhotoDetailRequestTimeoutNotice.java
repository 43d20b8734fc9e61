/*
 * Shows a long toast over PhotoDetail telling the user that the request timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoDetailRequestTimeoutNotice implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailRequestTimeoutNotice(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        Toast.makeText(photoDetail, "请求超时", 1).show();
    }
}
