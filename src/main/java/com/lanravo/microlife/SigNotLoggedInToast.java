/*
 * Shows a fixed not-logged-in message as a long toast (duration 1) on the Sig screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SigNotLoggedInToast implements java.lang.Runnable {
    final Sig owner;

    SigNotLoggedInToast(Sig sig) {
        owner = sig;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "没有登录或登录超时", 1).show();
    }
}
