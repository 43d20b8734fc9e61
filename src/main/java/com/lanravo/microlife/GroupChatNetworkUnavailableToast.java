/*
 * Runnable that reports a missing network with a short "network unavailable" toast and then
 * dismisses the group chat's progress indicator through hideProgress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 网络不可用提示
 * <p/>
 * <p>显示"网络不可用" Toast。</p>
 */
final class GroupChatNetworkUnavailableToast implements Runnable {
    final GroupChatActivity activity;

    GroupChatNetworkUnavailableToast(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "网络不可用", 0).show();
        this.activity.hideProgress();
    }
}
