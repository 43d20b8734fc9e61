/*
 * Shows a short "network unavailable" toast on the system-message screen. No loading or list state
 * is changed.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgNetworkUnavailableToast implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgNetworkUnavailableToast(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
