/*
 * Sets the activity's loadingLayout to GONE, reaching the activity through the scheduler that
 * posted it, once the 200 ms delay has passed.
 */
package com.lanravo.microlife;

// 内部类：隐藏加载进度条
final class DaRenTuiJianHideLoadingTask implements Runnable {
    final DaRenTuiJianDelayedHideScheduler owner;

    DaRenTuiJianHideLoadingTask(DaRenTuiJianDelayedHideScheduler scheduler) {
        this.owner = scheduler;
    }

    // 将加载进度条布局隐藏：View.GONE
    @Override
    public final void run() {
        this.owner.owner.loadingLayout.setVisibility(8);
    }
}
