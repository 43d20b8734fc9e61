/*
 * Shows an exception's message as a long toast, or a generic request-failed text when getMessage
 * returns null. It then calls the activity's static hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardExceptionToast implements Runnable {
    final GroupChatForwardActivity activity;
    private final Exception val$e;

    ForwardExceptionToast(GroupChatForwardActivity context, Exception exc) {
        this.activity = context;
        this.val$e = exc;
    }

    public final void run() {
        if (this.val$e.getMessage() == null || this.val$e.getMessage().toString() == null) {
            Toast.makeText(this.activity, "请求失败", 1).show();
        } else {
            Toast.makeText(this.activity, this.val$e.getMessage().toString(), 1).show();
        }
        GroupChatForwardActivity.hideLoading(this.activity);
    }
}
