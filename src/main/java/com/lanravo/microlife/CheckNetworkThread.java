/*
 * Background thread that asks the activity whether its connection is alive and reports the answer
 * to the activity's handler: code 326 when alive, 327 when not.
 */
package com.lanravo.microlife;

import android.os.Message;

/**
 * Thread subclass that checks whether the network connection is alive.
 */
final class CheckNetworkThread extends Thread {
    final GroupChatActivity activity;

    CheckNetworkThread(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // This runs off the UI thread, so the result goes back through the handler instead of
        // touching views here.
        boolean connectionAlive = activity.isConnectionAlive();
        if (connectionAlive) {
            Message msg = Message.obtain();
            msg.what = 326;
            activity.handler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 327;
            activity.handler.sendMessage(msg);
        }
    }
}
