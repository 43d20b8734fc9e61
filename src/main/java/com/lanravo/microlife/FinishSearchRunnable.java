/*
 * Hides the search screen's loading indicator when run, through GroupChatSearch.hideLoading.
 */
package com.lanravo.microlife;

final class FinishSearchRunnable implements Runnable {
    final GroupChatSearch search;

    FinishSearchRunnable(GroupChatSearch search) {
        this.search = search;
    }

    public final void run() {
        this.search.hideLoading();
    }
}
