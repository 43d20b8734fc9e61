package com.lanravo.microlife;

/**
 * Hides the activity progress view after a delay.
 */
final class HideProgressRunnable2 implements Runnable {
    final HideProgressPoster poster;

    HideProgressRunnable2(HideProgressPoster poster) {
        this.poster = poster;
    }

    /**
     * Runs 200 ms after HideProgressPoster posts it; 8 is View.GONE.
     */
    public final void run() {
        this.poster.activity.loadingLayout.setVisibility(8);
    }
}
