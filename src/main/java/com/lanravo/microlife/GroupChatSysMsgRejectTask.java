/*
 * Worker job that calls processNotice on msgId with argument "0". It stores a fixed status in
 * activity.text before posting 331 on success or 332 on failure to the handler.
 */
package com.lanravo.microlife;

import android.os.Message;

final class GroupChatSysMsgRejectTask implements Runnable {

    final GroupChatSysMsgSetActivity activity;

    GroupChatSysMsgRejectTask(GroupChatSysMsgSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.processNotice(this.activity.msgId, "0")) {
            this.activity.text = "\u5df2\u62d2\u7edd";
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
