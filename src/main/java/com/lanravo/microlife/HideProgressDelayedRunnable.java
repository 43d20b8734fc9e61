/*
 * Second step of HideGoodsProgressRunnable: once the delay has passed, it sets the goods screen's
 * loading layout to GONE.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideProgressDelayedRunnable implements Runnable {
    final HideGoodsProgressRunnable hideProgressRunnable;

    HideProgressDelayedRunnable(HideGoodsProgressRunnable hideProgressRunnable) {
        this.hideProgressRunnable = hideProgressRunnable;
    }

    public final void run() {
        hideProgressRunnable.goods.loadingLayout.setVisibility(View.GONE);
    }
}
