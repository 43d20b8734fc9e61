/*
 * Runnable posted to the UI thread to report a failed request by showing a long toast and then
 * hiding the activity's progress indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 错误提示
 * <p/>
 * <p>显示异常消息 Toast。</p>
 */
final class GroupChatActivityPostErrorToast implements Runnable {
    private final Exception exception;
    final GroupChatActivity activity;

    GroupChatActivityPostErrorToast(GroupChatActivity activity, Exception exception) {
        this.activity = activity;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // The exception's own message is shown when it has one; when it has none, a generic
        // "request failed" text is used instead.
        if (this.exception.getMessage() != null && this.exception.getMessage().toString() != null) {
            Toast.makeText(this.activity, this.exception.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(this.activity, "请求失败", 1).show();
        }
        // This runs after either branch, so the progress indicator is dismissed whichever text was
        // shown.
        this.activity.hideProgress();
    }
}
