/*
 * Reloads topics for the Bang screen's current bangId with the flag set to true. It then calls
 * refreshList, in that order, so the list redraws after the load call returns.
 */
package com.lanravo.microlife;

final class BangActivityResultRefreshRunnable implements Runnable {
    final Bang bang;

    BangActivityResultRefreshRunnable(Bang bang) {
        this.bang = bang;
    }

    public final void run() {
        this.bang.loadTopics(this.bang.bangId, Boolean.valueOf(true));
        this.bang.refreshList();
    }
}
