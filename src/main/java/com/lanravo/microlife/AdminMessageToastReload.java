/*
 * Shows the given text as a long toast on the admin screen, then calls hideLoading to end the
 * loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminMessageToastReload implements Runnable {
    private final String message;
    final GroupChatSettingAdmin admin;

    AdminMessageToastReload(GroupChatSettingAdmin admin, String message) {
        this.admin = admin;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.admin, this.message, Toast.LENGTH_LONG).show();
        this.admin.hideLoading();
    }
}
