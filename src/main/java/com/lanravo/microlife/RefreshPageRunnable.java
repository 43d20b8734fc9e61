/*
 * Same call as RefreshPageNoCacheRunnable but passes true; the keyword field is read at run time,
 * so later edits count.
 */
package com.lanravo.microlife;

final class RefreshPageRunnable implements Runnable {
    final GroupChatSearch search;

    RefreshPageRunnable(GroupChatSearch search) {
        this.search = search;
    }

    public final void run() {
        this.search.loadPage(this.search.keyword, true);
    }
}
