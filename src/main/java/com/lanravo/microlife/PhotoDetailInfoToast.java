/*
 * Shows a caller-supplied message as a long toast on PhotoDetail. The text is fixed at
 * construction.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoDetailInfoToast implements Runnable {
    final PhotoDetail photoDetail;
    private final String message;

    PhotoDetailInfoToast(PhotoDetail photoDetail, String str) {
        this.photoDetail = photoDetail;
        this.message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photoDetail, this.message, 1).show();
    }
}
