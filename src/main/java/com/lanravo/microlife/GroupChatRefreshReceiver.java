/*
 * Broadcast receiver that, for any intent, resets the chat panel, refreshes the voice recorder's
 * recording state, hides the resend panel and reloads the whole chat, in that order; the intent's
 * action and extras are not read.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 刷新广播接收器
 * <p/>
 * <p>收到广播后刷新群聊界面。</p>
 */
final class GroupChatRefreshReceiver extends BroadcastReceiver {
    final GroupChatActivity activity;

    GroupChatRefreshReceiver(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.resetChatPanel();
        this.activity.voiceRecorder.refreshRecordingState();
        GroupChatActivity.hideResendPanel();
        this.activity.reloadAll();
    }
}
