/*
 * Background page load started by GoodsScrollListener at the list's end, which clears reachedEnd
 * once done.
 */
package com.lanravo.microlife;

final class ScrollLoadRunnable implements Runnable {
    final GoodsScrollListener scrollListener;

    ScrollLoadRunnable(GoodsScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public final void run() {
        scrollListener.goods.searchGoods(Boolean.valueOf(false), scrollListener.goods.searchInput.getText().toString());
        // Cleared only after searchGoods returns, so no second scroll-triggered load can start
        // while this one runs.
        scrollListener.goods.reachedEnd = false;
    }
}
