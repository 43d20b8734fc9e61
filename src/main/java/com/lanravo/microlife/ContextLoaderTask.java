/*
 * Runs the update check on the thread that DownloadStarter creates, passing the app's current
 * version name to the activity's updateChecker.
 */
package com.lanravo.microlife;

final class ContextLoaderTask implements Runnable {
    final DownloadStarter starter;

    ContextLoaderTask(final DownloadStarter starter) {
        super();
        this.starter = starter;
    }

    @Override
    public final void run() {
        this.starter.activity.updateChecker.checkVersion(AppUtils.getVersionName(this.starter.activity.getApplicationContext()));
    }
}
