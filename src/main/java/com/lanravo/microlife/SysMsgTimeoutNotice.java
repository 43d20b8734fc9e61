/*
 * Shows a long "request timed out" toast on the system-message screen. Nothing else is changed.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgTimeoutNotice implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgTimeoutNotice(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
    }
}
