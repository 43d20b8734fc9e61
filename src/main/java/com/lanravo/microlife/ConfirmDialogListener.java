/*
 * Handles a dialog button press by making the progress container VISIBLE (0), then starting a new
 * background thread that runs ConfirmDialogWorker with the position and text captured at
 * construction, so the delete does not run on the UI thread.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final GuanZhu_First_Page page;
    private final int position;
    private final String text;

    ConfirmDialogListener(GuanZhu_First_Page page, int position, String text) {
        this.page = page;
        this.position = position;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.page.progressContainer.setVisibility(0);
        new Thread(new ConfirmDialogWorker(this, this.position, this.text)).start();
    }
}
