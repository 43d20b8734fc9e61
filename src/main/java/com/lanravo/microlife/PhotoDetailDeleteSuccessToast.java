/*
 * Shows a short toast on PhotoDetail with fixed text reporting that the photo was deleted
 * successfully.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoDetailDeleteSuccessToast implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailDeleteSuccessToast(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photoDetail, "成功删除照片", 0).show();
    }
}
