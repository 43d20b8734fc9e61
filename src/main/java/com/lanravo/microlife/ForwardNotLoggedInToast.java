/*
 * Shows the not-logged-in or login-timeout message as a long toast over GroupChatForwardActivity,
 * and touches no other state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardNotLoggedInToast implements Runnable {
    final GroupChatForwardActivity activity;

    ForwardNotLoggedInToast(GroupChatForwardActivity context) {
        this.activity = context;
    }

    public final void run() {
        Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
    }
}
