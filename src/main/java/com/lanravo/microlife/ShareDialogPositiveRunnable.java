/*
 * Runs on the worker thread from ShareDialogPositiveListener and calls the tab's reportAppShare
 * with "2", the code used for the postpone choice.
 */
package com.lanravo.microlife;

final class ShareDialogPositiveRunnable implements Runnable {
    final ShareDialogPositiveListener listener;

    ShareDialogPositiveRunnable(ShareDialogPositiveListener shareDialogPositiveListener) {
        this.listener = shareDialogPositiveListener;
    }

    public final void run() {
        this.listener.handler.tab.reportAppShare("2");
    }
}
