/*
 * Sets the Dir_more loading layout to GONE (8); DirMoreDelayedHideScheduler queues it after a 200
 * ms delay.
 */
package com.lanravo.microlife;

final class DirMoreHideViewTask implements Runnable {
    final DirMoreDelayedHideScheduler parent;

    DirMoreHideViewTask(DirMoreDelayedHideScheduler scheduler) {
        parent = scheduler;
    }

    @Override
    public final void run() {
        parent.owner.loadingLayout.setVisibility(8);
    }
}
