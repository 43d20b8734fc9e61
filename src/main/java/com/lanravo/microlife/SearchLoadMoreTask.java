/*
 * Background step for loading more search results. It calls loadPage for the current keyword with
 * false, then clears refreshing so another load can start, then calls refreshSearchResults.
 */
package com.lanravo.microlife;

final class SearchLoadMoreTask implements Runnable {
    final SearchScrollListener listener;

    SearchLoadMoreTask(SearchScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.search.loadPage(listener.search.keyword, false);
        listener.search.refreshing = false;
        listener.search.refreshSearchResults();
    }
}
