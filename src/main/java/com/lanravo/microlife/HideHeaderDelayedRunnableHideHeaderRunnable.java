/*
 * Runnable that hides the owner's page loading layout by setting it to GONE, which also frees the
 * space it took in the layout.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideHeaderDelayedRunnableHideHeaderRunnable implements Runnable {
    final HideHeaderDelayedRunnable owner;
    
    HideHeaderDelayedRunnableHideHeaderRunnable(HideHeaderDelayedRunnable task) {
        owner = task;
    }
    
    @Override
    public final void run() {
        owner.page.loadingLayout.setVisibility(View.GONE);
    }
}
