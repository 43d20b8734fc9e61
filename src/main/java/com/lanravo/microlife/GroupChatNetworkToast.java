/*
 * Shows a short "network unavailable" toast on the group chat screen, then calls dismissLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatNetworkToast implements Runnable {
    private final GroupChatActivity activity;

    GroupChatNetworkToast(final GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
        activity.dismissLoading();
    }
}
