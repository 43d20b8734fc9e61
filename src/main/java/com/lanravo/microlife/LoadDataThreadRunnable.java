/*
 * Runs on a worker thread and asks the page's updater to check for a newer version, passing the
 * app's current version name.
 */
package com.lanravo.microlife;

final class LoadDataThreadRunnable implements Runnable {
    final ThreadStarterRunnable owner;
    
    LoadDataThreadRunnable(ThreadStarterRunnable task) {
        owner = task;
    }
    
    @Override
    public final void run() {
        owner.page.updater.checkVersion(AppUtils.getVersionName(owner.page.getApplicationContext()));
    }
}
