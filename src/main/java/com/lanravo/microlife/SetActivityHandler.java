/*
 * Main-thread handler for the system-message settings screen. It reacts to two result codes by
 * refreshing the screen and toasting the screen's text field, and for one of them it also finishes
 * the activity.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class SetActivityHandler extends Handler {
    final GroupChatSysMsgSetActivity activity;

    SetActivityHandler(GroupChatSysMsgSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 331 (done) refreshes, shows activity.text and closes the screen; 332 (failed) does
            // the same but keeps the screen open.
            case 331:
                activity.refresh();
                // activity.text is read when the message is handled, so the sender must set it
                // before sending.
                Toast.makeText(activity, activity.text, Toast.LENGTH_LONG)
                        .show();
                activity.finish();
                break;
            case 332:
                activity.refresh();
                Toast.makeText(activity, activity.text, Toast.LENGTH_LONG)
                        .show();
                break;
            // Any other what value is ignored.
            default:
                break;
        }
    }
}
