/*
 * Schedules GroupChatSysMsgHideTask 200 ms later on a new Handler. That Handler binds to the
 * calling thread's Looper, so run it on a Looper thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class GroupChatSysMsgDelayedHider implements Runnable {
    final GroupChatSysMsgSetActivity activity;

    GroupChatSysMsgDelayedHider(GroupChatSysMsgSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new GroupChatSysMsgHideTask(this), 200);
    }
}
