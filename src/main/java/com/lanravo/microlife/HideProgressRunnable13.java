package com.lanravo.microlife;

final class HideProgressRunnable13 implements Runnable {
    final HideProgressDelayRunnable delayRunnable;

    HideProgressRunnable13(HideProgressDelayRunnable delayRunnable) {
        this.delayRunnable = delayRunnable;
    }

    @Override
    public final void run() {
        this.delayRunnable.page.progressView.setVisibility(8);
    }
}
