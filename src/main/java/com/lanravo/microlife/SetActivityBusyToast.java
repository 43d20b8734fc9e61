/*
 * Shows a short "network busy, try again later" toast on the system-message settings screen. Any
 * loading indicator is left as it is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SetActivityBusyToast implements Runnable {
    final GroupChatSysMsgSetActivity activity;

    SetActivityBusyToast(GroupChatSysMsgSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show();
    }
}
