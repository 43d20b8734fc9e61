/*
 * Shows one fixed long toast on the add activity and changes no state, so the loading view stays
 * as it was.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class WoDeBangAddActivityRequestTimeoutToast implements Runnable {
    final WoDeBangAddActivity activity;

    WoDeBangAddActivityRequestTimeoutToast(final WoDeBangAddActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "\u8bf7\u6c42\u8d85\u65f6", Toast.LENGTH_LONG).show();
    }
}
