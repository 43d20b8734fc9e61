/*
 * Handles the accept button of the Weibo share dialog by starting a new thread that runs
 * LoginTypeRunnable. That keeps the preference reads and any SDK calls off the thread delivering
 * the click.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class ShareDialogNegativeListener implements DialogInterface.OnClickListener {
    final ShareDialogHandler handler;

    ShareDialogNegativeListener(ShareDialogHandler shareDialogHandler) {
        this.handler = shareDialogHandler;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        new Thread(new LoginTypeRunnable(this)).start();
    }
}
