/*
 * Second step of DirListDelayedHideRunnable: after its 200 ms delay, sets Dir_list's loadingLayout
 * to GONE through the parent's owner.
 */
package com.lanravo.microlife;

import android.view.View;

final class DirListHideViewRunnable implements Runnable {
    final DirListDelayedHideRunnable parent;

    DirListHideViewRunnable(DirListDelayedHideRunnable delayedHide) {
        parent = delayedHide;
    }

    @Override
    public final void run() {
        parent.owner.loadingLayout.setVisibility(View.GONE);
    }
}
