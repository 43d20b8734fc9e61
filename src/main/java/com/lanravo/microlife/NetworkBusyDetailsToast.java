/*
 * Runnable that shows a short toast on the RegisterDetails activity saying the network is busy and
 * to try again later.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyDetailsToast implements Runnable {
    final RegisterDetails details;

    NetworkBusyDetailsToast(RegisterDetails details) {
        this.details = details;
    }

    public final void run() {
        Toast.makeText(this.details, "网络繁忙,请稍后再试!", 0).show();
    }
}
