/*
 * Hides the admin progress layout 200 ms later through a Handler created on the thread that runs
 * this, so that thread needs a Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class AdminHideProgressScheduler implements Runnable {
    final GroupChatSettingAdmin admin;

    AdminHideProgressScheduler(GroupChatSettingAdmin admin) {
        this.admin = admin;
    }

    @Override
    public void run() {
        new Handler().postDelayed(new AdminHideProgressTask(this), 200);
    }
}
