/*
 * Hides the loading layout of the SearchBang reached through the owning DelayedHideLoadingTask. It
 * is the second step, run 200 ms after that task.
 */
package com.lanravo.microlife;

import android.view.View;

// SearchBang: hide the loading view
final class DelayedHideLoadingTaskHideLoadingViewTask implements Runnable {
    final DelayedHideLoadingTask owner;

    DelayedHideLoadingTaskHideLoadingViewTask(DelayedHideLoadingTask dh) {
        owner = dh;
    }

    @Override
    public final void run() {
        owner.bang.loadingLayout.setVisibility(View.GONE);
    }
}
