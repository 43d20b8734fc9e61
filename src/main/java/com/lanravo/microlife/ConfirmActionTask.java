/*
 * Runs on a worker thread: it sends the share or help action to the chosen uid with shareToUser,
 * then calls onShareSuccess. Both calls run in order on one thread, so onShareSuccess starts only
 * after shareToUser returns.
 */
package com.lanravo.microlife;

final class ConfirmActionTask implements Runnable {
    final ConfirmActionListener confirmListener;
    private final String uid;

    ConfirmActionTask(ConfirmActionListener confirmListener, String uid) {
        this.confirmListener = confirmListener;
        this.uid = uid;
    }

    public final void run() {
        this.confirmListener.clickListener.adapter.shareUser.shareToUser(this.uid);
        this.confirmListener.clickListener.adapter.shareUser.onShareSuccess();
    }
}
