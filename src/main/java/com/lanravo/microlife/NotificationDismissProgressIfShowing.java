/*
 * Posted by NotificationReloadScrollAfter after its reload. Dismisses loadingPopup only when it
 * exists, is showing and the activity is not finishing.
 */
package com.lanravo.microlife;

final class NotificationDismissProgressIfShowing implements Runnable {
    final NotificationReloadScrollAfter owner;

    NotificationDismissProgressIfShowing(NotificationReloadScrollAfter o) {
        owner = o;
    }

    @Override
    public void run() {
        // The checks run left to right and stop at the first false, so isShowing is never called
        // on a null popup.
        if (owner.notification.loadingPopup != null
                && owner.notification.loadingPopup.isShowing()
                && !owner.notification.isFinishing()) {
            owner.notification.loadingPopup.dismiss();
        }
    }
}
