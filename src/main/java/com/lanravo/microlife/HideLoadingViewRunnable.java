/*
 * Second step of DelayedHideLoadingRunnable's delay: sets the search loading layout to 8,
 * View.GONE, which removes it from layout.
 */
package com.lanravo.microlife;

final class HideLoadingViewRunnable implements Runnable {
    final DelayedHideLoadingRunnable parent;

    HideLoadingViewRunnable(DelayedHideLoadingRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        parent.search.loadingLayout.setVisibility(8);
    }
}
