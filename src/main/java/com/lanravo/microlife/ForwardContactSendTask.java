/*
 * Background task that forwards the activity's forwardMsg to one contact through shareMessage. It
 * reports the boolean result to the activity's handler as a message code.
 */
package com.lanravo.microlife;

import android.os.Message;

import java.util.HashMap;

final class ForwardContactSendTask implements Runnable {
    final ForwardContactConfirmListener parent;
    private final int val$position;

    ForwardContactSendTask(ForwardContactConfirmListener forwardContactConfirmListener, int i) {
        this.parent = forwardContactConfirmListener;
        this.val$position = i;
    }

    /**
     * Runs on the thread started by ForwardContactConfirmListener. The uid is read from contacts
     * at position - 1, and the type argument is "2", where ForwardSendTask passes "1".
     */
    public final void run() {
        // 337 reports a successful forward, 338 a failed one
        if (this.parent.parent.activity.shareMessage(this.parent.parent.activity.forwardMsg.getPostcode(), this.parent.parent.activity.forwardMsg, (String) ((HashMap) this.parent.parent.activity.contacts.get(this.val$position - 1)).get("uid"), "2")) {
            Message msg = Message.obtain();
            msg.what = 337;
            this.parent.parent.activity.handler.sendMessage(msg);
            return;
        }
        Message msg = Message.obtain();
        msg.what = 338;
        this.parent.parent.activity.handler.sendMessage(msg);
    }
}
