/*
 * Shows a short toast with a fixed message over Photo and leaves the refresh state alone, since
 * refreshDone is not called.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyToastNoFinish implements Runnable {
    final Photo photo;

    NetworkBusyToastNoFinish(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photo, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5!", 0).show();
    }
}
