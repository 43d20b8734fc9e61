/*
 * Delayed step posted by DelayedHideTask that sets the page's progress container to GONE (8),
 * hiding it.
 */
package com.lanravo.microlife;

final class HideProgressTask implements Runnable {
    final DelayedHideTask parent;

    HideProgressTask(DelayedHideTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.page.progressContainer.setVisibility(8);
    }
}
