/*
 * Reloads the page's bang experts for its current bangId, then cancels the progress indicator, in
 * that order.
 */
package com.lanravo.microlife;

final class FenXiangFirstPageRefreshPageRunnable implements Runnable {
    final FenXiang_First_Page page;

    FenXiangFirstPageRefreshPageRunnable(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        this.page.loadMyBangExperts(this.page.bangId);
        this.page.cancelProgress();
    }
}
