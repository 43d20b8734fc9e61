package com.lanravo.microlife;

import android.view.View;

/**
 * Hides PhotoDetail's loading overlay. PhotoDetailDelayedHideTask posts this with a 200 ms delay.
 */
final class HideProgressTask9 implements Runnable {
    final PhotoDetailDelayedHideTask delayedHider;

    HideProgressTask9(PhotoDetailDelayedHideTask delayedHider) {
        this.delayedHider = delayedHider;
    }

    @Override
    public final void run() {
        delayedHider.photoDetail.loadingOverlay.setVisibility(View.GONE);
    }
}
