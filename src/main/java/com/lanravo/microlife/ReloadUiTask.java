package com.lanravo.microlife;

/**
 * Resets the column heights of the water-fall activity.
 */
final class ReloadUiTask implements Runnable {
    final ReloadTask6 parent;

    ReloadUiTask(final ReloadTask6 parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.activity.initColumns();
    }
}
