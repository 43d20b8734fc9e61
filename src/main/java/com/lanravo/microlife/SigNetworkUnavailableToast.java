/*
 * Shows a fixed network-unavailable message as a short toast (duration 0) on the Sig screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SigNetworkUnavailableToast implements java.lang.Runnable {
    final Sig owner;

    SigNetworkUnavailableToast(Sig sig) {
        owner = sig;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络不可用", 0).show();
    }
}
