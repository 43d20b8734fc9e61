/*
 * Worker job that calls processNotice on the activity's msgId with argument "1". It then posts
 * code 331 on success or 332 on failure to the activity's handler.
 */
package com.lanravo.microlife;

import android.os.Message;

final class GroupChatSysMsgAgreeTask implements Runnable {

    final GroupChatSysMsgSetActivity activity;

    GroupChatSysMsgAgreeTask(GroupChatSysMsgSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.processNotice(this.activity.msgId, "1")) {
            // text is assigned before the message is sent, so the handler reads the new status
            // when it handles 331 or 332.
            this.activity.text = "\u5df2\u540c\u610f";
            Message obtain = Message.obtain();
            obtain.what = 331;
            this.activity.handler.sendMessage(obtain);
            return;
        }
        this.activity.text = "\u5931\u8d25";
        Message obtain = Message.obtain();
        obtain.what = 332;
        this.activity.handler.sendMessage(obtain);
    }
}
