/*
 * Handles the first button of the avatar reminder dialog by starting a new thread that runs
 * HeadTipPositiveRunnable; no view changes follow.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class HeadTipPositiveListener implements DialogInterface.OnClickListener {
    final ShareDialogHandler handler;

    HeadTipPositiveListener(ShareDialogHandler shareDialogHandler) {
        this.handler = shareDialogHandler;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        new Thread(new HeadTipPositiveRunnable(this)).start();
    }
}
