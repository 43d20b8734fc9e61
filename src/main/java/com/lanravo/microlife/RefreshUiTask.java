/*
 * UI-thread step posted by RefreshStartTask that calls refreshList on the same bang once topics
 * are loaded.
 */
package com.lanravo.microlife;

final class RefreshUiTask implements Runnable {
    final RefreshStartTask parent;

    RefreshUiTask(RefreshStartTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.helper.bang.refreshList();
    }
}
