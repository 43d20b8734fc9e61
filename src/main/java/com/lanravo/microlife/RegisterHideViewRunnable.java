/*
 * Runnable that reaches the Register activity through its RegisterDelayedHideRunnable and sets
 * loadingLayout to GONE.
 */
package com.lanravo.microlife;

import android.view.View;

final class RegisterHideViewRunnable implements Runnable {
    final RegisterDelayedHideRunnable owner;

    RegisterHideViewRunnable(RegisterDelayedHideRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public final void run() {
        this.owner.owner.loadingLayout.setVisibility(View.GONE);
    }
}
