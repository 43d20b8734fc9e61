/*
 * Calls searchGroups with "0" and true, the same call PoiSearchRunnable makes.
 */
package com.lanravo.microlife;

final class SearchFirstPageRunnable implements Runnable {
    final GroupChatSearch search;

    SearchFirstPageRunnable(GroupChatSearch search) {
        this.search = search;
    }

    public final void run() {
        this.search.searchGroups("0", true);
    }
}
