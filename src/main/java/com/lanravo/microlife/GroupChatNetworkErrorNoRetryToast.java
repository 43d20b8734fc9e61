/*
 * Runnable that shows a short "network unavailable" toast; unlike the other network-unavailable
 * toasts in this package, it does not call hideProgress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 网络错误提示
 * <p/>
 * <p>显示"网络不可用" Toast。</p>
 */
final class GroupChatNetworkErrorNoRetryToast implements Runnable {
    final GroupChatActivity activity;

    GroupChatNetworkErrorNoRetryToast(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "网络不可用", 0).show();
    }
}
