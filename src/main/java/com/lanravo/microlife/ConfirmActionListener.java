/*
 * Handles the confirm button of the share or help dialog: it makes the screen's containerLayout
 * visible, then runs ConfirmActionTask on a new thread for the user picked in the list row.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class ConfirmActionListener implements DialogInterface.OnClickListener {
    final ShareOrHelpClickListener clickListener;
    private final String uid;

    ConfirmActionListener(ShareOrHelpClickListener clickListener, String uid) {
        this.clickListener = clickListener;
        this.uid = uid;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // 0 is View.VISIBLE; it is set here on the UI thread, before the worker thread starts.
        this.clickListener.adapter.shareUser.containerLayout.setVisibility(0);
        new Thread(new ConfirmActionTask(this, this.uid)).start();
    }
}
