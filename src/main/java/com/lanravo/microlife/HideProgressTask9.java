package com.lanravo.microlife;

import android.view.View;

/**
 * Hides PhotoDetail's loading overlay. DelayedHideTask9 posts this with a 200 ms delay.
 */
final class HideProgressTask9 implements Runnable {
    final DelayedHideTask9 delayedHider;

    HideProgressTask9(DelayedHideTask9 delayedHider) {
        this.delayedHider = delayedHider;
    }

    @Override
    public final void run() {
        delayedHider.photoDetail.loadingOverlay.setVisibility(View.GONE);
    }
}
