package com.lanravo.microlife;

/**
 * Hides the activity progress view after a delay.
 */
final class HideProgressPosterRunnable implements Runnable {
    final HideProgressPoster poster;

    HideProgressPosterRunnable(HideProgressPoster poster) {
        this.poster = poster;
    }

    /**
     * Runs 200 ms after HideProgressPoster posts it; 8 is View.GONE.
     */
    public final void run() {
        this.poster.activity.loadingLayout.setVisibility(8);
    }
}
