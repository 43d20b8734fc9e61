/*
 * Handles a click on a Bang dialog by making Bang's loading layout visible and then running
 * BangRefreshBroadcaster on a new thread.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class BangDialogConfirmListener implements android.content.DialogInterface.OnClickListener {
    final Bang bang;

    BangDialogConfirmListener(Bang bang) {
        this.bang = bang;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // 0 is View.VISIBLE, so the indicator is already showing before the background thread
        // starts.
        bang.loadingLayout.setVisibility(0);
        (new Thread(new BangRefreshBroadcaster(this))).start();
    }
}
