/*
 * Calls refreshList on the activity reached through the parent LoaderRefreshTask's loader; it
 * keeps no state of its own.
 */
package com.lanravo.microlife;

final class DelayedRefreshTask implements Runnable {
    final LoaderRefreshTask parent;

    DelayedRefreshTask(final LoaderRefreshTask parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.loader.activity.refreshList();
    }
}
