/*
 * Calls joinBang on the owner's Bang screen. Only when that returns true does it broadcast a
 * "Refresh_my_bang_action" intent, which any receiver registered for that action gets.
 */
package com.lanravo.microlife;

import android.content.Intent;

final class BangRefreshBroadcaster implements Runnable {
    final BangDialogConfirmListener owner;

    BangRefreshBroadcaster(BangDialogConfirmListener bangDialogConfirmListener) {
        this.owner = bangDialogConfirmListener;
    }

    @Override
    public void run() {
        if (this.owner.bang.joinBang()) {
            Intent changeBangIntent = new Intent("Refresh_my_bang_action");
            this.owner.bang.sendBroadcast(changeBangIntent);
        }
    }
}
