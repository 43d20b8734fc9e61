/*
 * When run, starts a group search on GroupChatSearch with the arguments "0" and true.
 */
package com.lanravo.microlife;

final class PoiSearchRunnable implements Runnable {
    final GroupChatSearch search;

    PoiSearchRunnable(GroupChatSearch search) {
        this.search = search;
    }

    public final void run() {
        this.search.searchGroups("0", true);
    }
}
