/*
 * Shows a short "network unavailable" toast on the system-message screen and has no other effect.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgUnavailableToast implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgUnavailableToast(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
