/*
 * Hides the title activity's loading view, reaching it through the delayed runnable that posted
 * this one; it must run on the UI thread.
 */
package com.lanravo.microlife;

final class PhotoUpdateTitleHideLoadingRunnable implements Runnable {
    final PhotoUpdateTitleDelayedHideRunnable parent;

    PhotoUpdateTitleHideLoadingRunnable(PhotoUpdateTitleDelayedHideRunnable delayedHideRunnable6) {
        this.parent = delayedHideRunnable6;
    }

    @Override
    public final void run() {
        this.parent.activity.loadingView.setVisibility(8);
    }
}
