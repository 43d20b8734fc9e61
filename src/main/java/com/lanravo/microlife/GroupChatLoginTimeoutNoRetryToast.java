/*
 * Runnable that shows a long "not logged in or login timed out" toast and does not hide the group
 * chat's progress indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 未登录提示
 * <p/>
 * <p>显示"没有登录或登录超时" Toast。</p>
 */
final class GroupChatLoginTimeoutNoRetryToast implements Runnable {
    final GroupChatActivity activity;

    GroupChatLoginTimeoutNoRetryToast(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
    }
}
