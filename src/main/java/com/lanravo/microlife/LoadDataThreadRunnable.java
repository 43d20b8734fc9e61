package com.lanravo.microlife;

final class LoadDataThreadRunnable implements Runnable {
    final ThreadStarterRunnable owner;
    
    LoadDataThreadRunnable(ThreadStarterRunnable task) {
        owner = task;
    }
    
    @Override
    public final void run() {
        owner.page.updater.checkUpdate(AppUtils.getAppVersion(owner.page.getApplicationContext()));
    }
}
