/*
 * Second stage of DelayedHideRunnable: it reaches the activity through its owner and sets the hint
 * view to GONE, so the view takes no layout space.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideViewRunnable implements Runnable {
    final DelayedHideRunnable owner;

    HideViewRunnable(DelayedHideRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.hintView.setVisibility(View.GONE);
    }
};
