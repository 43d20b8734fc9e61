/*
 * Shows the short "network busy, try again later" toast on the system-message list screen. It
 * leaves the list and the progress state unchanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgBusyExclaimToast implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgBusyExclaimToast(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show();
    }
}
