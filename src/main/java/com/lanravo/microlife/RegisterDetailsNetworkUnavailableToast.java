/*
 * Runnable that shows a short network-unavailable toast on RegisterDetails; unlike the Reply
 * version it hides no loading view.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RegisterDetailsNetworkUnavailableToast implements Runnable {
    final RegisterDetails details;

    RegisterDetailsNetworkUnavailableToast(RegisterDetails details) {
        this.details = details;
    }

    public final void run() {
        Toast.makeText(this.details, "网络不可用", 0).show();
    }
}
