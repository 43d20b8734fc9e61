/*
 * Hides the list's loading footer as GONE, so it takes no layout space;
 * BangListDelayedHideProgress posts it 200 ms later.
 */
package com.lanravo.microlife;

import android.view.View;

final class BangHideProgressTask implements Runnable {
    BangHideProgressTask(BangListDelayedHideProgress owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.list.loadingLayout.setVisibility(View.GONE);
    }

    final BangListDelayedHideProgress owner;
}
