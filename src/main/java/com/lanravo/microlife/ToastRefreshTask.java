package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 做刷新操作
 *
 */
final class ToastRefreshTask implements Runnable {
    final GeRenZiLiao_group_list activity;
    private final String message;

    ToastRefreshTask(final GeRenZiLiao_group_list diaryhistory, final String message) {
        this.activity = diaryhistory;
        this.message = message;
    }

    /**
     * Shows the message first, then clears the loading state; both touch UI, so this must run on
     * the activity's UI thread.
     */
    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        activity.hideLoading();
    }

}
