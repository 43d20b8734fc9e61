/*
 * Starts a new thread running LoadDataThreadRunnable, so the version check runs off the caller's
 * thread.
 */
package com.lanravo.microlife;

final class ThreadStarterRunnable implements Runnable {
    final MaMaBang_First_Page page;
    
    ThreadStarterRunnable(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final void run() {
        new Thread(new LoadDataThreadRunnable(this)).start();
    }
}
