/*
 * Runnable for the UI thread that shows a long "request timed out" toast and then hides the group
 * chat's progress indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 请求超时提示
 * <p/>
 * <p>显示"请求超时" Toast。</p>
 */
final class GroupChatRequestTimeoutToast implements Runnable {
    final GroupChatActivity activity;

    GroupChatRequestTimeoutToast(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "请求超时", 1).show();
        this.activity.hideProgress();
    }
}
