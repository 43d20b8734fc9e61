/*
 * Shows a long "request timed out" toast on the system-message settings screen. Nothing else on
 * the screen changes.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SetActivityTimeoutToast implements Runnable {
    final GroupChatSysMsgSetActivity activity;

    SetActivityTimeoutToast(GroupChatSysMsgSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
    }
}
