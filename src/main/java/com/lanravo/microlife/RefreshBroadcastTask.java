/*
 * Runs on a worker thread: it calls joinBang on the Bang activity and, only when that returns
 * true, sends a Refresh_my_bang_action broadcast. A false result sends nothing.
 */
package com.lanravo.microlife;

import android.content.Intent;

final class RefreshBroadcastTask implements Runnable {
    final LoginDialogClickListener dialogListener;

    RefreshBroadcastTask(LoginDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public final void run() {
        if (dialogListener.owner.bang.joinBang()) {
            Intent refreshBangAction = new Intent("Refresh_my_bang_action");
            dialogListener.owner.bang.sendBroadcast(refreshBangAction);
        }
    }
}
