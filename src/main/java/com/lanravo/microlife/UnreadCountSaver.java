/*
 * Calls the tab's refreshUnreadCount with the stored Context, reaching the tab through the
 * updateUnreadCount instance. Any Exception is caught and printed, so it ends only this run
 * instead of reaching the thread that runs it.
 */
package com.lanravo.microlife;

import android.content.Context;

final class UnreadCountSaver implements Runnable {
    final MainTab.updateUnreadCount updater;
    private final Context context;

    UnreadCountSaver(MainTab.updateUnreadCount updateUnreadCount, Context context) {
        this.updater = updateUnreadCount;
        this.context = context;
    }

    public final void run() {
        try {
            this.updater.tab.refreshUnreadCount(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
