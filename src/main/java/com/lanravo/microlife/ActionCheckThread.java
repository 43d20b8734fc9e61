/*
 * Runs the activity's loadDiaryDetail off the UI thread, then sends the activity's handler a
 * pooled Message whose what is 266 if loading returned true and 267 if it returned false.
 */
package com.lanravo.microlife;

import android.os.Message;

final class ActionCheckThread extends Thread {
    final MicroDiaryPhotoBigActivity this$0;
    
    ActionCheckThread(MicroDiaryPhotoBigActivity activity) {
        super();
        this$0 = activity;
    }
    
    @Override
    public void run() {
        if (this$0.loadDiaryDetail()) {
            Message message = Message.obtain();
            message.what = 266;
            this$0.handler.sendMessage( message );
        } else {
            Message message = Message.obtain();
            message.what = 267;
            this$0.handler.sendMessage( message );
        }
    }
}
