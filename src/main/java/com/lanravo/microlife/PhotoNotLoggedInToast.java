/*
 * Shows a long toast with a fixed message over Photo; refreshDone is not called here.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoNotLoggedInToast implements Runnable {
    final Photo photo;

    PhotoNotLoggedInToast(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photo, "\u6ca1\u6709\u767b\u5f55\u6216\u767b\u5f55\u8d85\u65f6", 1).show();
    }
}
