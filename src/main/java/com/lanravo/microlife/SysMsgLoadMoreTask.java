/*
 * Background body of the scroll-triggered page load. It runs loadData, then clears refreshing so a
 * later scroll can start another load, then hides progress.
 */
package com.lanravo.microlife;

final class SysMsgLoadMoreTask implements Runnable {
    final SysMsgScrollListener listener;

    SysMsgLoadMoreTask(SysMsgScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.loadData();
        listener.activity.refreshing = false;
        listener.activity.hideProgress();
    }
}
