/*
 * Runs clearMessages off the main thread. Depending on its boolean result, it posts the success or
 * the failure toast back through runOnUiThread.
 */
package com.lanravo.microlife;

final class SysMsgClearTask implements Runnable {
    final SysMsgClearListener listener;

    SysMsgClearTask(SysMsgClearListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (listener.activity.clearMessages()) {
            listener.activity.runOnUiThread(new SysMsgClearSuccessToast(this));
        } else {
            listener.activity.runOnUiThread(new SysMsgClearFailToast(this));
        }
    }
}
