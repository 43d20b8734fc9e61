/*
 * Shows an exception's message as a long toast on the admin screen. When getMessage is null it
 * shows a generic request-failed text instead, and it does not change the loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminErrorOnlyToast implements Runnable {
    private final Exception error;
    final GroupChatSettingAdmin admin;

    AdminErrorOnlyToast(GroupChatSettingAdmin admin, Exception error) {
        this.admin = admin;
        this.error = error;
    }

    @Override
    public void run() {
        if (this.error.getMessage() == null || this.error.getMessage().toString() == null) {
            Toast.makeText(this.admin, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.admin, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
}
