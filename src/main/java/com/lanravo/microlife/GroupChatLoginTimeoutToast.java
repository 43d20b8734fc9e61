/*
 * Runnable posted to the UI thread that shows the long login-timeout toast; it leaves the progress
 * indicator untouched, unlike most request-error toasts here.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 未登录提示
 * <p/>
 * <p>显示"没有登录或登录超时" Toast。</p>
 */
final class GroupChatLoginTimeoutToast implements Runnable {
    final GroupChatActivity activity;

    GroupChatLoginTimeoutToast(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
    }
}
