/*
 * Refreshes a Bang screen by reloading the details for its current bangId and then calling
 * refreshList. It reaches the Bang through the held Bang$updateMyBangHead.
 */
package com.lanravo.microlife;

// Bang.updateMyBangHead: reload bang details and refresh list
final class BangHeadRefreshTask implements Runnable {
    final Bang$updateMyBangHead head;

    BangHeadRefreshTask(Bang$updateMyBangHead h) {
        head = h;
    }

    @Override
    public final void run() {
        head.bang.loadBangDetails(head.bang.bangId);
        head.bang.refreshList();
    }
}
