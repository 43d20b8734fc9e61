/*
 * Posted by NotificationReloadThenScroll after its reload, and dismisses the screen's loadingPopup
 * if one exists.
 */
package com.lanravo.microlife;

final class NotificationDismissProgress implements Runnable {
    final NotificationReloadThenScroll owner;

    NotificationDismissProgress(NotificationReloadThenScroll o) {
        owner = o;
    }

    @Override
    public void run() {
        // Only null is checked here, unlike NotificationDismissProgressIfShowing.
        if (owner.notification.loadingPopup != null) {
            owner.notification.loadingPopup.dismiss();
        }
    }
}
