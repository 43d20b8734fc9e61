package com.lanravo.microlife;

import android.content.Context;

/**
 * Refreshes the unread counts. Failures are logged so the thread does not die.
 */
final class UnreadCountLoader implements Runnable {
    final MainTab.updateUnreadCount updater;
    private final Context context;

    UnreadCountLoader(MainTab.updateUnreadCount updateUnreadCount, Context context) {
        this.updater = updateUnreadCount;
        this.context = context;
    }

    public final void run() {
        try {
            // Exceptions are printed and otherwise ignored.
            this.updater.tab.refreshUnreadCount(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
