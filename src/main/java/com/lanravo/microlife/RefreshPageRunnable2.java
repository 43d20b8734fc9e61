package com.lanravo.microlife;

final class RefreshPageRunnable2 implements Runnable {
    final FenXiang_First_Page page;

    RefreshPageRunnable2(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        this.page.loadMyBangExperts(this.page.bangId);
        this.page.cancelProgress();
    }
}
