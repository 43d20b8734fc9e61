/*
 * Shows the request-timeout message as a long toast, then calls the activity's static hideLoading.
 * ForwardTimeoutToast, by contrast, only shows the toast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardTimeoutHideToast implements Runnable {
    final GroupChatForwardActivity activity;

    ForwardTimeoutHideToast(GroupChatForwardActivity context) {
        this.activity = context;
    }

    public final void run() {
        Toast.makeText(this.activity, "请求超时", 1).show();
        GroupChatForwardActivity.hideLoading(this.activity);
    }
}
