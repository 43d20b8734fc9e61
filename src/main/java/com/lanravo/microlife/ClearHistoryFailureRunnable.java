/*
 * Run on the UI thread by ClearHistoryTask when clearHistory returns false: shows a short failure
 * toast on the history activity, then calls refreshList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows failure toast after clearing history fails.
 */
final class ClearHistoryFailureRunnable implements Runnable {
    final ClearHistoryTask task;

    ClearHistoryFailureRunnable(ClearHistoryTask task) {
        this.task = task;
    }

    public final void run() {
        Toast.makeText(this.task.listener.activity, "清除聊天记录失败!", Toast.LENGTH_SHORT).show();
        this.task.listener.activity.refreshList();
    }
}
