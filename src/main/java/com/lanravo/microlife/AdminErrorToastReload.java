/*
 * Reports a failed admin request as a long toast, using the exception's message or a generic
 * failure text when it has none. It then hides loading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminErrorToastReload implements Runnable {
    private final Exception error;
    final GroupChatSettingAdmin admin;

    AdminErrorToastReload(GroupChatSettingAdmin admin, Exception error) {
        this.admin = admin;
        this.error = error;
    }

    @Override
    public void run() {
        if (this.error.getMessage() == null || this.error.getMessage().toString() == null) {
            Toast.makeText(this.admin, "请求失败", Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(this.admin, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        // Runs after either branch.
        this.admin.hideLoading();
    }
}
