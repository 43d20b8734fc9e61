/*
 * Shows the given text as a long toast on the admin screen; unlike AdminMessageToastReload it does
 * not hide loading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminSimpleMessageToast implements Runnable {
    private final String message;
    final GroupChatSettingAdmin admin;

    AdminSimpleMessageToast(GroupChatSettingAdmin admin, String message) {
        this.admin = admin;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.admin, this.message, Toast.LENGTH_LONG).show();
    }
}
