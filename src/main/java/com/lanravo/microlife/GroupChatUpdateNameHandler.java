/*
 * Main-thread handler for GroupChatUpdateName that turns GroupChatUpdateNameThread's result codes
 * into a toast. On success it also sets an OK result and finishes the activity; on failure it
 * calls refresh().
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class GroupChatUpdateNameHandler extends Handler {
    final GroupChatUpdateName updateName;

    GroupChatUpdateNameHandler(GroupChatUpdateName groupChatUpdateName) {
        this.updateName = groupChatUpdateName;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            // 287 means updateName returned true and 288 means false. Any other code is ignored.
            case 287:
                Toast.makeText(this.updateName, "\u4fee\u6539\u7fa4\u540d\u79f0\u6210\u529f\uff01", 0).show();
                Intent intent = new Intent();
                // RESULT_OK (-1) with an empty Intent reports success to the caller. refresh()
                // still runs, because finish() only schedules the close.
                this.updateName.setResult(-1, intent);
                this.updateName.finish();
                this.updateName.refresh();
                return;
            case 288:
                Toast.makeText(this.updateName, "\u4fee\u6539\u7fa4\u540d\u79f0\u5931\u8d25\uff01", 0).show();
                this.updateName.refresh();
                return;
            default:
                return;
        }
    }
}
