/*
 * DoneCallback that asks GroupChatSearch to refresh its search results once the awaited work
 * reports done.
 */
package com.lanravo.microlife;

final class SearchRefreshCallbackHolder implements DoneCallback {
    final GroupChatSearch search;

    SearchRefreshCallbackHolder(GroupChatSearch search) {
        this.search = search;
    }

    public final void onDone() {
        this.search.refreshSearchResults();
    }
}
