/*
 * Runnable that shows a long "request timed out" toast without calling hideProgress, so any
 * progress indicator stays visible.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 请求超时提示
 * <p/>
 * <p>显示"请求超时" Toast。</p>
 */
final class GroupChatRequestTimeoutNoRetryToast implements Runnable {
    final GroupChatActivity activity;

    GroupChatRequestTimeoutNoRetryToast(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "请求超时", 1).show();
    }
}
