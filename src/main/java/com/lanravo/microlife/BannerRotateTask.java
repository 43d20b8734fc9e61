/*
 * Advances the banner index by one and wraps back to 0 after the last entry. It then sends an
 * empty message to pageSwitchHandler so the shown page changes.
 */
package com.lanravo.microlife;

final class BannerRotateTask implements Runnable {
    final WoDeBangActivity activity;

    BannerRotateTask(final WoDeBangActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        // With 3 banners, index 2 becomes 0. bannerList must not be empty, since % 0 throws
        // ArithmeticException.
        this.activity.currentShow = (this.activity.currentShow + 1) % this.activity.bannerList.size();
        this.activity.pageSwitchHandler.obtainMessage().sendToTarget();
    }
}
