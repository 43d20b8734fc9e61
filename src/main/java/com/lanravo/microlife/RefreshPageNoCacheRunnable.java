/*
 * Reloads the search page for the current keyword with the flag false; keyword is read when run,
 * not when built.
 */
package com.lanravo.microlife;

final class RefreshPageNoCacheRunnable implements Runnable {
    final GroupChatSearch search;

    RefreshPageNoCacheRunnable(GroupChatSearch search) {
        this.search = search;
    }

    public final void run() {
        this.search.loadPage(this.search.keyword, false);
    }
}
