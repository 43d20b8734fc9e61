/*
 * Background thread that calls loadNotices and sends the activity's handler code 341 on success or
 * 342 on failure. The handler then applies the result on its own thread.
 */
package com.lanravo.microlife;

import android.os.Message;

final class SysMsgLoadThread extends Thread {
    final GroupChatSysMsgActivity activity;

    SysMsgLoadThread(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loadNotices()) {
            Message message = Message.obtain();
            message.what = 341;
            activity.handler.sendMessage(message);
        } else {
            Message message = Message.obtain();
            message.what = 342;
            activity.handler.sendMessage(message);
        }
    }
}
