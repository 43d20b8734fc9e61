/*
 * Sets PhotoComment's loadingLayout to GONE (8), reaching the screen through the
 * DelayedHideStarter that scheduled it.
 */
package com.lanravo.microlife;

final class DelayedHideStarterHideRunnable implements Runnable {
    final DelayedHideStarter starter;

    DelayedHideStarterHideRunnable(DelayedHideStarter delayedHideStarter) {
        this.starter = delayedHideStarter;
    }

    @Override
    public final void run() {
        this.starter.photoComment.loadingLayout.setVisibility(8);
    }
}
