/*
 * Shows a short toast with a fixed message over the Bang context when run and changes no other
 * state; Toast needs a Looper, so it runs on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangNetworkBusyToast implements Runnable {
    final Bang bangState;

    BangNetworkBusyToast(Bang bangState) {
        this.bangState = bangState;
    }

    @Override
    public final void run() {
        Toast.makeText(this.bangState, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01", 0).show();
    }
}
