package com.lanravo.microlife;

/**
 * Background page load started by the scroll listener.
 */
final class ShareUserLoadMoreScrollListenerTask implements Runnable {
    final ShareUserLoadMoreScrollListener scrollListener;

    ShareUserLoadMoreScrollListenerTask(ShareUserLoadMoreScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public final void run() {
        this.scrollListener.shareUser.loadData(false);
        // Cleared on the UI thread after the page posted there is in results, so another page
        // cannot start while this one loads.
        this.scrollListener.shareUser.runOnUiThread(() -> this.scrollListener.shareUser.isLoading = false);
        this.scrollListener.shareUser.onShareSuccess();
    }
}
