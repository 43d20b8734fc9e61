/*
 * Shows a long toast with a fixed message over Photo, then calls refreshDone to end the refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestTimeoutToastFinish implements Runnable {
    final Photo photo;

    RequestTimeoutToastFinish(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photo, "\u8bf7\u6c42\u8d85\u65f6", 1).show();
        this.photo.refreshDone();
    }
}
