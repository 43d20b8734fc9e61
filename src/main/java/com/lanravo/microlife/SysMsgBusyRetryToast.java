/*
 * Displays the brief "network busy, please retry later" message on the system-message screen and
 * changes nothing else.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgBusyRetryToast implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgBusyRetryToast(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show();
    }
}
