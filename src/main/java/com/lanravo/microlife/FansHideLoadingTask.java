/*
 * Sets the Fans loading layout to GONE; FansHideLoadingDelay queues it after 200 ms.
 */
package com.lanravo.microlife;

final class FansHideLoadingTask implements Runnable {
    final FansHideLoadingDelay parent;

    FansHideLoadingTask(FansHideLoadingDelay delay) {
        parent = delay;
    }

    @Override
    public final void run() {
        parent.owner.loadingLayout.setVisibility(8);
    }
}
