/*
 * Shows a short "network busy, try again later" toast on the admin screen, then hides its loading
 * indicator, so it must run on the main thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminBusyToastTask implements Runnable {
    final GroupChatSettingAdmin activity;

    AdminBusyToastTask(GroupChatSettingAdmin activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        activity.hideLoading();
    }
}
