/*
 * Shows a long "request timed out" toast on the system-message screen. It does not hide progress
 * or change the list.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgRequestTimeoutToast implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgRequestTimeoutToast(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
    }
}
