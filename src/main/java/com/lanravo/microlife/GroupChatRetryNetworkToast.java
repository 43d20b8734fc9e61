/*
 * Runnable that shows a short "network unavailable" toast for the retry send listener, then hides
 * the activity's progress indicator through the listener's handler.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 重试发送网络不可用提示
 * <p/>
 * <p>显示"网络不可用" Toast。</p>
 */
final class GroupChatRetryNetworkToast implements Runnable {
    final GroupChatRetrySendClickListener listener;

    GroupChatRetryNetworkToast(GroupChatRetrySendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        Toast.makeText(this.listener.handler.activity, "网络不可用", 0).show();
        this.listener.handler.activity.hideProgress();
    }
}
