/*
 * Handles the confirm button of the forward-to-group dialog built by ForwardItemClickListener. It
 * starts ForwardSendTask on a new thread with the chosen GroupItem, so the send runs off the UI
 * thread.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

import com.lanravo.model.GroupItem;

final class ForwardSendConfirmListener implements DialogInterface.OnClickListener {
    final ForwardItemClickListener parent;
    private final GroupItem val$link;

    ForwardSendConfirmListener(ForwardItemClickListener forwardItemClickListener, GroupItem groupItem) {
        this.parent = forwardItemClickListener;
        this.val$link = groupItem;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new Thread(new ForwardSendTask(this, this.val$link)).start();
    }
}
