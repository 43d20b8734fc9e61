/*
 * Background thread that asks the activity whether the login has expired and sends code 329 to its
 * handler if so, or 330 otherwise, leaving any UI work to the handler.
 */
package com.lanravo.microlife;

import android.os.Message;

final class CheckStatusThread extends Thread {
    final GroupChatActivity activity;

    CheckStatusThread(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        boolean loginExpired = activity.isLoginExpired();
        if (loginExpired) {
            Message msg = Message.obtain();
            msg.what = 329;
            activity.handler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 330;
            activity.handler.sendMessage(msg);
        }
    }
}
