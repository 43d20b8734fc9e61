/*
 * Posts a short toast on the system-message screen saying the network is busy and the user should
 * try again later.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgBusyNoticeToast implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgBusyNoticeToast(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show();
    }
}
