/*
 * DoneCallback whose onDone refreshes GroupChatSearch's hot tags, not its search results.
 */
package com.lanravo.microlife;

final class SearchStopCallbackHolder implements DoneCallback {
    final GroupChatSearch search;

    SearchStopCallbackHolder(GroupChatSearch search) {
        this.search = search;
    }

    public final void onDone() {
        this.search.refreshHotTags();
    }
}
