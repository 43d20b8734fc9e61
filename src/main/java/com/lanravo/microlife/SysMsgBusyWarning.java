/*
 * Warns with a short toast that the network is busy and the user should retry later. No screen
 * state is touched.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgBusyWarning implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgBusyWarning(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show();
    }
}
