/*
 * Handler that prepares the chat for sending when it gets one of two message codes. For both codes
 * it resets the input, marks the connection connected, sets sendEnabled and hides the progress
 * indicator. Code 344 installs GroupChatSendClickListener on the send button, and code 345
 * installs GroupChatRetrySendClickListener; each new listener replaces the one before it. Other
 * codes do nothing. Both listeners keep this handler and reach the activity through its activity
 * field.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

/**
 * 发送消息 Handler
 * <p/>
 * <p>处理消息 344/345，设置发送按钮的点击行为。</p>
 */
final class GroupChatSendHandler extends Handler {
    final GroupChatActivity activity;

    GroupChatSendHandler(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 344:
                this.activity.resetInput();
                this.activity.connection.connected = true;
                this.activity.sendEnabled = true;
                this.activity.sendButton.setOnClickListener(new GroupChatSendClickListener(this));
                this.activity.hideProgress();
                return;
            case 345:
                this.activity.resetInput();
                this.activity.sendEnabled = true;
                this.activity.connection.connected = true;
                this.activity.sendButton.setOnClickListener(new GroupChatRetrySendClickListener(this));
                this.activity.hideProgress();
                return;
            default:
                return;
        }
    }
}
