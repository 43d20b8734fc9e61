package com.lanravo.microlife;

/**
 * Delayed step that hides PhotoComment's loading layout.
 */
final class HideViewRunnable6 implements Runnable {
    final DelayedHideStarter starter;

    HideViewRunnable6(DelayedHideStarter delayedHideStarter) {
        this.starter = delayedHideStarter;
    }

    @Override
    public final void run() {
        // Visibility 8 is View.GONE, so the layout takes no space.
        this.starter.photoComment.loadingLayout.setVisibility(8);
    }
}
