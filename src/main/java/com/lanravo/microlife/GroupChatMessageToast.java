/*
 * Runnable that shows the text given at construction as a long toast and then calls hideProgress,
 * ending the visible wait state for the request that produced it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 消息提示
 * <p/>
 * <p>显示传入的消息内容 Toast。</p>
 */
final class GroupChatMessageToast implements Runnable {
    private final String message;
    final GroupChatActivity activity;

    GroupChatMessageToast(GroupChatActivity activity, String str) {
        this.activity = activity;
        this.message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, this.message, 1).show();
        this.activity.hideProgress();
    }
}
