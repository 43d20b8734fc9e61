/*
 * Shows a fixed short toast on the add activity; its text and duration match
 * WoDeBangAddActivityNetworkBusyToast exactly.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class WoDeBangAddActivityNetworkBusyNotice implements Runnable {
    final WoDeBangAddActivity activity;

    WoDeBangAddActivityNetworkBusyNotice(final WoDeBangAddActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01", Toast.LENGTH_SHORT).show();
    }
}
