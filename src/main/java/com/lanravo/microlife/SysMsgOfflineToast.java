/*
 * Tells the user with a short toast that the network is unavailable. The system-message screen is
 * otherwise left as it is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgOfflineToast implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgOfflineToast(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
