/*
 * Shows a short toast with a fixed message over Photo, then calls refreshDone to end the current
 * refresh; Toast needs the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyToastAndFinish implements Runnable {
    final Photo photo;

    NetworkBusyToastAndFinish(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photo, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5!", 0).show();
        this.photo.refreshDone();
    }
}
