/*
 * Background step for paging the search list. It fetches further results, clears the loading flag
 * so the scroll listener may start another load, then reports the request as finished.
 */
package com.lanravo.microlife;

final class SearchBangLoadMoreTask implements Runnable {
    final SearchBangScrollListener parent;

    SearchBangLoadMoreTask(SearchBangScrollListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        SearchBangActivity.searchBangs(parent.activity, false);
        parent.activity.loading = false;
        SearchBangActivity.onRequestFinished(parent.activity);
    }
}
