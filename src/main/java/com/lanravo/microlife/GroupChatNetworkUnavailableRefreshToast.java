/*
 * Runnable that shows a short "network unavailable" toast and then hides the activity's progress
 * indicator; the toast comes first and hideProgress second, both on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 网络不可用提示
 * <p/>
 * <p>显示"网络不可用" Toast。</p>
 */
final class GroupChatNetworkUnavailableRefreshToast implements Runnable {
    final GroupChatActivity activity;

    GroupChatNetworkUnavailableRefreshToast(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "网络不可用", 0).show();
        this.activity.hideProgress();
    }
}
