/*
 * Shows one fixed long toast on the add activity without changing any state; it needs a Looper
 * thread, normally the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class WoDeBangAddActivityNotLoggedInToast implements Runnable {
    final WoDeBangAddActivity activity;

    WoDeBangAddActivityNotLoggedInToast(final WoDeBangAddActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "\u6ca1\u6709\u767b\u5f55\u6216\u767b\u5f55\u8d85\u65f6", Toast.LENGTH_LONG).show();
    }
}
