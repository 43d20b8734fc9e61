/*
 * Makes the loading layout visible through the UI thread. It then starts loadMyBangs(true) on the
 * current thread.
 */
package com.lanravo.microlife;

final class RunOnUiThreadRunnable implements Runnable {
    final MaMaBang_First_Page page;
    
    RunOnUiThreadRunnable(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final void run() {
        page.runOnUiThread(new ShowHeaderRunnable(this));
        page.loadMyBangs(true);
    }
}
