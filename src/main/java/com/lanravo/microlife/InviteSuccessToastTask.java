/*
 * Shows a long toast saying the friend invitation succeeded, reaching the activity through the
 * task's listener.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class InviteSuccessToastTask implements Runnable {
    final InviteFriendTask task;

    InviteSuccessToastTask(InviteFriendTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(task.listener.owner, "邀请好友成功...", Toast.LENGTH_LONG).show();
    }
}
