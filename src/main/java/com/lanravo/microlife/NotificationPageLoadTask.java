/*
 * Runs on the thread started by NotificationPageDialogClick. Clears the loaded pages, then loads
 * the chosen page.
 */
package com.lanravo.microlife;

final class NotificationPageLoadTask implements Runnable {
    final NotificationPageDialogClick owner;
    private final int index;

    NotificationPageLoadTask(NotificationPageDialogClick o, int i) {
        owner = o;
        index = i;
    }

    @Override
    public void run() {
        owner.notification.clearPages();
        // index is the dialog's zero-based choice, hence the + 1.
        owner.notification.loadPage(true, index + 1, false);
    }
}
