/*
 * Calls reloadContent(false, true, false) and only then posts SelectPageByDirectionTask with the
 * stored page, so the list jumps to rows that already exist.
 */
package com.lanravo.microlife;

final class LoadPageAndSelectDirectionTask implements Runnable {
    final Topic owner;
    private final int page;

    LoadPageAndSelectDirectionTask(Topic topic, int i) {
        owner = topic;
        page = i;
    }

    public final void run() {
        owner.reloadContent(false, true, false);
        owner.runOnUiThread(new SelectPageByDirectionTask(this, page));
    }
}
