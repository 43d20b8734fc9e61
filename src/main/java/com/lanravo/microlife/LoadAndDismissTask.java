/*
 * Loads page 1 through loadContent, then posts DismissPopupTask to close the loading popup on the
 * UI thread.
 */
package com.lanravo.microlife;

final class LoadAndDismissTask implements Runnable {
    final Topic owner;

    LoadAndDismissTask(Topic topic) {
        owner = topic;
    }

    public final void run() {
        owner.loadContent(true, 1, false);
        owner.runOnUiThread(new DismissPopupTask(this));
    }
}
