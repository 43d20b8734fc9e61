package com.lanravo.microlife;

/**
 * Reloads the topics for the current bang, then redraws the list.
 */
final class BangRefreshRunnable2 implements Runnable {
    final Bang bang;

    BangRefreshRunnable2(Bang bang) {
        this.bang = bang;
    }

    public final void run() {
        this.bang.loadTopics(this.bang.bangId, Boolean.valueOf(true));
        this.bang.refreshList();
    }
}
