/*
 * Shows a fixed request-timeout message as a long toast (duration 1) on the Sig screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SigRequestTimeoutToast implements java.lang.Runnable {
    final Sig owner;

    SigRequestTimeoutToast(Sig sig) {
        owner = sig;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "请求超时", 1).show();
    }
}
