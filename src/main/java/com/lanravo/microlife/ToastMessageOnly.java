/*
 * Shows the given text as a long toast over Photo; refreshDone is not called here.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastMessageOnly implements Runnable {
    final Photo photo;
    private final String msg;

    ToastMessageOnly(Photo photo, String str) {
        this.photo = photo;
        this.msg = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photo, this.msg, 1).show();
    }
}
