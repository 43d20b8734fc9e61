/*
 * Turns share results posted as Messages into steps on GroupChatMy: what 337 toasts success, calls
 * resetLoading and finishes the activity; 338 calls onShareFailed then resetLoading; other codes
 * are ignored. The no-argument Handler constructor ties it to the Looper of the thread that
 * creates it, so messages are handled there.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Handles async chat share completion and failure messages.
 */
final class GroupChatShareHandler extends Handler {
    final GroupChatMy activity;

    GroupChatShareHandler(GroupChatMy activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 337:
                Toast.makeText(this.activity, "分享到群成功！", Toast.LENGTH_LONG).show();
                this.activity.resetLoading();
                this.activity.finish();
                return;
            case 338:
                this.activity.onShareFailed();
                this.activity.resetLoading();
                return;
            default:
                return;
        }
    }
}
