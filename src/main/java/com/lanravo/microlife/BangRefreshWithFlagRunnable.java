/*
 * Reloads topics by tag for the Bang screen's bangId and cityId with the flag set to true, then
 * calls refreshList after the load call returns.
 */
package com.lanravo.microlife;

final class BangRefreshWithFlagRunnable implements Runnable {
    final Bang bang;

    BangRefreshWithFlagRunnable(Bang bang) {
        this.bang = bang;
    }

    public final void run() {
        this.bang.loadTopicsByTag(this.bang.bangId, this.bang.cityId, Boolean.valueOf(true));
        this.bang.refreshList();
    }
}
