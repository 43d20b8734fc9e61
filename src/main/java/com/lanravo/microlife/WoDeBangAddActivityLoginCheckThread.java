/*
 * Loads categories off the UI thread and reports the result to the activity's handler. It sends
 * 296 when loadCategories returns true and 297 otherwise. AddActivityHandler hides loading for
 * both codes and builds the list adapter only for 296.
 */
package com.lanravo.microlife;

import android.os.Message;

final class WoDeBangAddActivityLoginCheckThread extends Thread {
    final WoDeBangAddActivity activity;

    WoDeBangAddActivityLoginCheckThread(final WoDeBangAddActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.loadCategories()) {
            // Message.obtain hands out a pooled message; only what is set here.
            final Message msg = Message.obtain();
            msg.what = 296;
            this.activity.handler.sendMessage(msg);
        }
        else {
            final Message msg = Message.obtain();
            msg.what = 297;
            this.activity.handler.sendMessage(msg);
        }
    }
}
