/*
 * Shows a failed request's exception message as a long toast on the system-message screen. If the
 * exception has no message, it shows a generic "request failed" text.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SysMsgErrorNotice implements Runnable {
    final GroupChatSysMsgActivity activity;
    private final Exception error;

    SysMsgErrorNotice(GroupChatSysMsgActivity activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        // Only a null message picks the fallback text. Any non-null message, including an empty
        // one, is shown as it stands.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(activity, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
        }
    }
}
