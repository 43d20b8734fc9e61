/*
 * Calls shareToGroup with "2" and shareText, then sends uiHandler code 337 when it returns true
 * and 338 otherwise; these are the two codes ShareHandler handles.
 */
package com.lanravo.microlife;

import android.os.Message;

final class ShareSendTask implements Runnable {
    final Share_list shareList;

    ShareSendTask(Share_list shareList) {
        this.shareList = shareList;
    }

    @Override
    public void run() {
        if (shareList.shareToGroup("2", shareList.shareText)) {
            // Message.obtain takes a message from the shared pool instead of allocating a new one.
            Message msg = Message.obtain();
            msg.what = 337;
            shareList.uiHandler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 338;
            shareList.uiHandler.sendMessage(msg);
        }
    }
}
