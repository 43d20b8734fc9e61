/*
 * Hides the page's progressView with View.GONE (8), reaching the page through the
 * HideProgressDelayRunnable that posted it with a 200 ms delay.
 */
package com.lanravo.microlife;

final class HideProgressDelayRunnableHideProgressRunnable implements Runnable {
    final HideProgressDelayRunnable delayRunnable;

    HideProgressDelayRunnableHideProgressRunnable(HideProgressDelayRunnable delayRunnable) {
        this.delayRunnable = delayRunnable;
    }

    @Override
    public final void run() {
        this.delayRunnable.page.progressView.setVisibility(8);
    }
}
