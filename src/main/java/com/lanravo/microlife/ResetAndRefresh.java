/*
 * Calls Settings.access$1500 and then refreshShopStatus on the same settings screen, in that
 * order.
 */
package com.lanravo.microlife;

final class ResetAndRefresh implements Runnable {
    final Settings settings;

    ResetAndRefresh(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        Settings.access$1500(settings);
        settings.refreshShopStatus();
    }
}
