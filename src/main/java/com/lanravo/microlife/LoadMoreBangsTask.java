package com.lanravo.microlife;

// SearchBang: load more bangs in the background
final class LoadMoreBangsTask implements Runnable {
    final BangListScrollListener2 scrollListener;

    LoadMoreBangsTask(BangListScrollListener2 scrollListener2) {
        scrollListener = scrollListener2;
    }

    /**
     * Runs on a worker thread, started from BangListScrollListener2.
     */
    @Override
    public final void run() {
        // The false argument here matches HideLoadingTask2.
        scrollListener.bang.loadBangList(false);
        // Cleared only after that call returns, which allows the next load-more.
        scrollListener.bang.pendingLoad = false;
        SearchBang.postUiTask(scrollListener.bang);
    }
}
