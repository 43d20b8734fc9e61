/*
 * Worker body for scroll paging: loads the next page with loadBangList(false), clears isLoading so
 * later scrolls can page again, then hides the indicator.
 */
package com.lanravo.microlife;

final class BangLoadMoreTask implements Runnable {
    BangLoadMoreTask(BangListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public final void run() {
        this.scrollListener.list.loadBangList(false);
        this.scrollListener.list.isLoading = false;
        this.scrollListener.list.hideLoading();
    }

    final BangListScrollListener scrollListener;
}
