/*
 * Loads the owner's current pageCount page through loadContent, then posts
 * DismissPopupIfShowingTask to close the popup on the UI thread.
 */
package com.lanravo.microlife;

final class LoadCurrentPageTask implements Runnable {
    final Topic owner;

    LoadCurrentPageTask(Topic topic) {
        owner = topic;
    }

    public final void run() {
        owner.loadContent(true, owner.pageCount, false);
        owner.runOnUiThread(new DismissPopupIfShowingTask(this));
    }
}
