/*
 * Calls initColumns on the waterfall activity; BangPicWaterFallReloadTask posts it with
 * runOnUiThread before it requests data.
 */
package com.lanravo.microlife;

final class ReloadUiTask implements Runnable {
    final BangPicWaterFallReloadTask parent;

    ReloadUiTask(final BangPicWaterFallReloadTask parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.activity.initColumns();
    }
}
