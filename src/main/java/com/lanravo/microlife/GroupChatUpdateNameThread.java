/*
 * Worker thread that runs updateName with the given name off the UI thread. It reports the boolean
 * result to the activity's handler as message 287 for true or 288 for false.
 */
package com.lanravo.microlife;

import android.os.Message;

final class GroupChatUpdateNameThread extends Thread {
    private final String name;
    final GroupChatUpdateName updateName;

    GroupChatUpdateNameThread(GroupChatUpdateName groupChatUpdateName, String str) {
        this.updateName = groupChatUpdateName;
        this.name = str;
    }

    @Override
    public final void run() {
        if (this.updateName.updateName(this.name)) {
            Message obtain = Message.obtain();
            obtain.what = 287;
            this.updateName.handler.sendMessage(obtain);
            return;
        }
        Message obtain = Message.obtain();
        obtain.what = 288;
        this.updateName.handler.sendMessage(obtain);
    }
}
