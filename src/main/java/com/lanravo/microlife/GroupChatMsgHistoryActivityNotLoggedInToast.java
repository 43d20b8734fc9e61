/*
 * Shows a long toast saying the user is not logged in or the login timed out; unlike the timeout
 * variant it does not call refreshList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the "not logged in" toast.
 */
final class GroupChatMsgHistoryActivityNotLoggedInToast implements Runnable {
    final GroupChatMsgHistoryActivity activity;

    GroupChatMsgHistoryActivityNotLoggedInToast(GroupChatMsgHistoryActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
