/*
 * Handles the confirm button of the forward-to-contact dialog. It starts ForwardContactSendTask on
 * a new thread, so the send runs off the UI thread, and passes on the tapped list position
 * unchanged.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class ForwardContactConfirmListener implements DialogInterface.OnClickListener {
    final ForwardContactItemClickListener parent;
    private final int val$position;

    ForwardContactConfirmListener(ForwardContactItemClickListener forwardContactItemClickListener, int i) {
        this.parent = forwardContactItemClickListener;
        this.val$position = i;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new Thread(new ForwardContactSendTask(this, this.val$position)).start();
    }
}
