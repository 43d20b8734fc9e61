package com.lanravo.microlife;

/**
 * Clears chat history off the UI thread and reports the result.
 */
final class ClearHistoryTask implements Runnable {
    final ClearHistoryConfirmListener listener;

    ClearHistoryTask(ClearHistoryConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * clearHistory blocks, so this runs off the UI thread and posts the outcome back.
     */
    public final void run() {
        if (this.listener.activity.clearHistory()) {
            this.listener.activity.runOnUiThread(new ClearHistorySuccessRunnable(this));
        } else {
            this.listener.activity.runOnUiThread(new ClearHistoryFailureRunnable(this));
        }
    }
}
