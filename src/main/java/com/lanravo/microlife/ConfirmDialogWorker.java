/*
 * Runs on the thread started by ConfirmDialogListener: it calls deleteNotify with the captured
 * position and text, and only after that returns calls hideLoading, both on this worker thread.
 */
package com.lanravo.microlife;

final class ConfirmDialogWorker implements Runnable {
    final ConfirmDialogListener parent;
    private final int position;
    private final String text;

    ConfirmDialogWorker(ConfirmDialogListener parent, int position, String text) {
        this.parent = parent;
        this.position = position;
        this.text = text;
    }

    @Override
    public final void run() {
        this.parent.page.deleteNotify(this.position, this.text);
        this.parent.page.hideLoading();
    }
}
