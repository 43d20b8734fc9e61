/*
 * Sets the owner's panelLayout to GONE, reaching the GroupChatPlace through the delayer that
 * scheduled it. GONE also frees the layout space.
 */
package com.lanravo.microlife;

import android.view.View;

final class PlaceHideLoadingRunnable implements Runnable {
    final PlaceHideLoadingDelayer delayer;

    PlaceHideLoadingRunnable(PlaceHideLoadingDelayer delayer) {
        this.delayer = delayer;
    }

    @Override
    public final void run() {
        delayer.owner.panelLayout.setVisibility(View.GONE);
    }
}
