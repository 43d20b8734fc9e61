package com.lanravo.microlife;

import android.view.View;

final class HideLoadingRunnable2 implements Runnable {
    final HideLoadingDelayer delayer;

    HideLoadingRunnable2(HideLoadingDelayer delayer) {
        this.delayer = delayer;
    }

    @Override
    public final void run() {
        // Hides the owner's loading view. This runs after the 200 ms delay that HideLoadingDelayer
        // posts.
        delayer.owner.loadingView.setVisibility(View.GONE);
    }
}
