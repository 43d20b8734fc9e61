/*
 * Shows one fixed short-duration toast on GroupChatSysMsgSetActivity. It must be run on the UI
 * thread like any Toast call.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatSysMsgNetworkErrorToast implements Runnable {
    final GroupChatSysMsgSetActivity activity;

    GroupChatSysMsgNetworkErrorToast(GroupChatSysMsgSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "\u7f51\u7edc\u4e0d\u53ef\u7528", 0).show();
    }
}
