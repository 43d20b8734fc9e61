/*
 * LoadSelectedPageTask posts this to the UI thread after page 1 loads; it calls the Topic's
 * refreshUi.
 */
package com.lanravo.microlife;

final class ReloadAfterSelectTask implements Runnable {
    final LoadSelectedPageTask task;

    ReloadAfterSelectTask(LoadSelectedPageTask loadSelectedPageTask) {
        task = loadSelectedPageTask;
    }

    public final void run() {
        task.listener.owner.refreshUi();
    }
}
