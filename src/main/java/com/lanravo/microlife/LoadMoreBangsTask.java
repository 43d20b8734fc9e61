package com.lanravo.microlife;

// SearchBang: load more bangs in the background
final class LoadMoreBangsTask implements Runnable {
    final SearchBangBangListScrollListener scrollListener;

    LoadMoreBangsTask(SearchBangBangListScrollListener scrollListener2) {
        scrollListener = scrollListener2;
    }

    /**
     * Runs on a worker thread, started from SearchBangBangListScrollListener.
     */
    @Override
    public final void run() {
        // The false argument here matches SearchBangHideLoadingTask.
        scrollListener.bang.loadBangList(false);
        // Cleared only after that call returns, which allows the next load-more.
        scrollListener.bang.pendingLoad = false;
        SearchBang.postUiTask(scrollListener.bang);
    }
}
