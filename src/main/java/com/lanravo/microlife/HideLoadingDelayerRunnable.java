/*
 * Sets the owner's loadingView to GONE, reaching the owner through the delayer that scheduled it.
 * GONE also releases the view's layout space.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideLoadingDelayerRunnable implements Runnable {
    final HideLoadingDelayer delayer;

    HideLoadingDelayerRunnable(HideLoadingDelayer delayer) {
        this.delayer = delayer;
    }

    @Override
    public final void run() {
        delayer.owner.loadingView.setVisibility(View.GONE);
    }
}
