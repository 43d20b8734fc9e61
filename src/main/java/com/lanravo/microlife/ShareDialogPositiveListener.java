/*
 * Handles the postpone button of the Weibo share dialog by starting a new thread that runs
 * ShareDialogPositiveRunnable, so reportAppShare does not run on the thread delivering the click.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class ShareDialogPositiveListener implements DialogInterface.OnClickListener {
    final ShareDialogHandler handler;

    ShareDialogPositiveListener(ShareDialogHandler shareDialogHandler) {
        this.handler = shareDialogHandler;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        new Thread(new ShareDialogPositiveRunnable(this)).start();
    }
}
