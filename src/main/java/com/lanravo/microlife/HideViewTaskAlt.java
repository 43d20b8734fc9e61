/*
 * Sets the loading layout of the owning DelayedHideTaskAlt's activity to GONE; as a view change,
 * it must run on the UI thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideViewTaskAlt implements Runnable {

    final DelayedHideTaskAlt owner;

    HideViewTaskAlt(DelayedHideTaskAlt owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.loadingLayout.setVisibility(View.GONE);
    }
}
