/*
 * Calls loadPage with the search's current keyword and true, the same call RefreshPageRunnable
 * makes.
 */
package com.lanravo.microlife;

final class ReloadPageRunnable implements Runnable {
    final GroupChatSearch search;

    ReloadPageRunnable(GroupChatSearch search) {
        this.search = search;
    }

    public final void run() {
        this.search.loadPage(this.search.keyword, true);
    }
}
