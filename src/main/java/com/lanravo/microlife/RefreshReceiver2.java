/*
 * Broadcast receiver bound to one SendSecretSmsNew that, for any intent it receives, resets the
 * voice play state, stops all voices through voiceHelper and then refreshes the message list.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RefreshReceiver2 extends BroadcastReceiver {
    final SendSecretSmsNew activity;

    RefreshReceiver2(SendSecretSmsNew paramGroupChat)
    {
        this.activity = paramGroupChat;
    }

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent)
    {
        this.activity.resetPlayState();
        this.activity.voiceHelper.stopAll();
        SendSecretSmsNew localGroupChat = this.activity;
        int i = SendSecretSmsNew.playPosition;
        this.activity.refreshList();
    }
}
