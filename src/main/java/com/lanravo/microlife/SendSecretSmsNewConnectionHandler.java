/*
 * Handler that finishes connection setup for SendSecretSmsNew. Codes 344 and 345 both call
 * onConnected, set connected on userInfo and socketConnected on the activity, and dismiss
 * progress. The two codes differ only in which listener the send button gets; any other code is
 * ignored.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

final class SendSecretSmsNewConnectionHandler extends Handler {
    final SendSecretSmsNew activity;

    SendSecretSmsNewConnectionHandler(SendSecretSmsNew paramGroupChat)
    {
        this.activity = paramGroupChat;
    }

    @Override
    public final void handleMessage(Message paramMessage)
    {
        switch (paramMessage.what)
        {
        default:
            break;
        // 344 installs SendTextClickListener, which builds, stores and publishes text messages;
        // 345 installs SendClickListener instead.
        case 344:
            this.activity.onConnected();
            this.activity.userInfo.connected = true;
            this.activity.socketConnected = true;
            this.activity.sendButton.setOnClickListener(new SendTextClickListener(this));
            this.activity.dismissProgress();
            break;
        case 345:
            this.activity.onConnected();
            this.activity.socketConnected = true;
            this.activity.userInfo.connected = true;
            this.activity.sendButton.setOnClickListener(new SendClickListener(this));
            this.activity.dismissProgress();
            break;
        }
    }
}
