/*
 * Shows a short "network busy, try again later" toast on the system-message list screen and has no
 * other effect.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgBusyToast implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgBusyToast(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show();
    }
}
