/*
 * Starts a new thread that runs ContextLoaderTask, so the version check does not block the thread
 * that runs this task.
 */
package com.lanravo.microlife;

final class DownloadStarter implements Runnable {
    final WoDeBangActivity activity;

    DownloadStarter(final WoDeBangActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        new Thread(new ContextLoaderTask(this)).start();
    }
}
