/*
 * Failure side of SysMsgClearTask: on the main thread it toasts that clearing system messages
 * failed, then hides the screen's progress indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgClearFailToast implements Runnable {
    final SysMsgClearTask task;

    SysMsgClearFailToast(SysMsgClearTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(task.listener.activity, "清除系统消息失败!", Toast.LENGTH_SHORT).show();
        task.listener.activity.hideProgress();
    }
}
