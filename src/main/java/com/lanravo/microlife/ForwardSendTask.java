/*
 * Background task that forwards the activity's forwardMsg to the chosen group through
 * shareMessage. It reports the outcome to the activity's handler as message code 337 or 338.
 */
package com.lanravo.microlife;

import android.os.Message;

import com.lanravo.model.GroupItem;

final class ForwardSendTask implements Runnable {
    final ForwardSendConfirmListener parent;
    private final GroupItem val$link;

    ForwardSendTask(ForwardSendConfirmListener forwardSendConfirmListener, GroupItem groupItem) {
        this.parent = forwardSendConfirmListener;
        this.val$link = groupItem;
    }

    /**
     * The target is the GroupItem's id and the type argument is "1", where ForwardContactSendTask
     * passes a contact uid with "2".
     */
    public final void run() {
        // 337 reports a successful forward, 338 a failed one
        if (this.parent.parent.activity.shareMessage(this.parent.parent.activity.forwardMsg.getPostcode(), this.parent.parent.activity.forwardMsg, this.val$link.getId(), "1")) {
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
