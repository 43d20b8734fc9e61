/*
 * Calls the tab's reportAppShare with "1"; ShareDialogPositiveRunnable makes the same call with
 * "2".
 */
package com.lanravo.microlife;

final class MainTabRefreshRunnable implements Runnable {
    final MainTab tab;

    MainTabRefreshRunnable(MainTab mainTab) {
        this.tab = mainTab;
    }

    public final void run() {
        this.tab.reportAppShare("1");
    }
}
