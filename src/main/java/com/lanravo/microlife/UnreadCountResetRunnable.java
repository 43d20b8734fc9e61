/*
 * Calls the tab's loadAd through the updateUnreadCount instance. Any Exception is caught and its
 * stack trace printed, so a failure does not leave run.
 */
package com.lanravo.microlife;

final class UnreadCountResetRunnable implements Runnable {
    final MainTab.updateUnreadCount updater;

    UnreadCountResetRunnable(MainTab.updateUnreadCount updateUnreadCount) {
        this.updater = updateUnreadCount;
    }

    public final void run() {
        try {
            this.updater.tab.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
