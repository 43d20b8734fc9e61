/*
 * Shows the request-timeout message as a long toast over GroupChatForwardActivity, without calling
 * hideLoading or changing other state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardTimeoutToast implements Runnable {
    final GroupChatForwardActivity activity;

    ForwardTimeoutToast(GroupChatForwardActivity context) {
        this.activity = context;
    }

    public final void run() {
        Toast.makeText(this.activity, "请求超时", 1).show();
    }
}
