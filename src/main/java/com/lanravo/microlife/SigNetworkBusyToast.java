/*
 * Shows a fixed busy-network message as a short toast (duration 0) on the Sig screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SigNetworkBusyToast implements java.lang.Runnable {
    final Sig owner;

    SigNetworkBusyToast(Sig sig) {
        owner = sig;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络繁忙,请稍后再试!", 0).show();
    }
}
