/*
 * Calls loadGroups for the activity's uid with a false flag, on the thread that
 * ForwardScrollListener starts.
 */
package com.lanravo.microlife;

final class ForwardLoadMoreTask implements Runnable {
    final ForwardScrollListener parent;

    ForwardLoadMoreTask(ForwardScrollListener forwardScrollListener) {
        this.parent = forwardScrollListener;
    }

    public final void run() {
        this.parent.activity.loadGroups(this.parent.activity.uid, Boolean.valueOf(false));
    }
}
