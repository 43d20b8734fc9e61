/*
 * TopicJoinBangClickListener starts this on a new thread. It calls joinBang and, only when
 * joinBang returns true, sends a broadcast with action Refresh_my_bang_action.
 */
package com.lanravo.microlife;

import android.content.Intent;

final class SendRefreshBroadcast implements Runnable {
    final TopicJoinBangClickListener listener;

    SendRefreshBroadcast(TopicJoinBangClickListener refreshClickListener) {
        listener = refreshClickListener;
    }

    public final void run() {
        if (listener.owner.joinBang()) {
            Intent intent = new Intent("Refresh_my_bang_action");
            listener.owner.sendBroadcast(intent);
        }
    }
}
