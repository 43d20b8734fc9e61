/*
 * Runs on the UI thread after LoadCurrentPageTask loads, closing the owner's loading popup only
 * when it exists, is showing, and the activity is not finishing.
 */
package com.lanravo.microlife;

final class DismissPopupIfShowingTask implements Runnable {
    final LoadCurrentPageTask task;

    DismissPopupIfShowingTask(LoadCurrentPageTask loadCurrentPageTask) {
        task = loadCurrentPageTask;
    }

    public final void run() {
        if (task.owner.loadingPopup != null && task.owner.loadingPopup.isShowing() && !task.owner.isFinishing()) {
            task.owner.loadingPopup.dismiss();
        }
    }
}
