/*
 * Ends a search round by hiding the loading indicator; nothing else changes.
 */
package com.lanravo.microlife;

final class SearchFinishRunnable implements Runnable {
    final GroupChatSearch search;

    SearchFinishRunnable(GroupChatSearch search) {
        this.search = search;
    }

    public final void run() {
        this.search.hideLoading();
    }
}
