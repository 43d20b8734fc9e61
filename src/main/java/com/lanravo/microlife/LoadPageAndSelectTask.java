/*
 * Calls reloadContent(false, true, false) and only then posts SelectPageItemTask with the stored
 * page, so the selection targets the reloaded rows.
 */
package com.lanravo.microlife;

final class LoadPageAndSelectTask implements Runnable {
    final Topic owner;
    private final int page;

    LoadPageAndSelectTask(Topic topic, int i) {
        owner = topic;
        page = i;
    }

    public final void run() {
        owner.reloadContent(false, true, false);
        owner.runOnUiThread(new SelectPageItemTask(this, page));
    }
}
