/*
 * Run on the UI thread by ClearHistoryTask when clearHistory returns true: shows a short success
 * toast on the history activity, then calls refreshList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows success toast after clearing history.
 */
final class ClearHistorySuccessRunnable implements Runnable {
    final ClearHistoryTask task;

    ClearHistorySuccessRunnable(ClearHistoryTask task) {
        this.task = task;
    }

    public final void run() {
        Toast.makeText(this.task.listener.activity, "清除聊天记录成功!", Toast.LENGTH_SHORT).show();
        this.task.listener.activity.refreshList();
    }
}
