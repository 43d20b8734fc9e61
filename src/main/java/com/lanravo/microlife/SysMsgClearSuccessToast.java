/*
 * Success side of SysMsgClearTask: on the main thread it toasts that system messages were cleared,
 * then hides the screen's progress indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgClearSuccessToast implements Runnable {
    final SysMsgClearTask task;

    SysMsgClearSuccessToast(SysMsgClearTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(task.listener.activity, "清除系统消息成功!", Toast.LENGTH_SHORT).show();
        task.listener.activity.hideProgress();
    }
}
