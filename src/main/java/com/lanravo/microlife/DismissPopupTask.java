/*
 * LoadAndDismissTask posts this to the UI thread after loading. It closes the owner's loading
 * popup whenever one exists, without checking whether it is showing.
 */
package com.lanravo.microlife;

final class DismissPopupTask implements Runnable {
    final LoadAndDismissTask task;

    DismissPopupTask(LoadAndDismissTask loadAndDismissTask) {
        task = loadAndDismissTask;
    }

    public final void run() {
        if (task.owner.loadingPopup != null) {
            task.owner.loadingPopup.dismiss();
        }
    }
}
