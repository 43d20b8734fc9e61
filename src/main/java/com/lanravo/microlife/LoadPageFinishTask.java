/*
 * Calls reloadContent(false, false, true). When flag is true it posts SelectAfterLoadTask for
 * page. It clears needScroll whether or not a selection was posted.
 */
package com.lanravo.microlife;

final class LoadPageFinishTask implements Runnable {
    final Topic owner;
    private final Boolean flag;
    private final int page;

    LoadPageFinishTask(Topic topic, Boolean select, int i) {
        owner = topic;
        flag = select;
        page = i;
    }

    public final void run() {
        owner.reloadContent(false, false, true);
        if (flag) {
            owner.runOnUiThread(new SelectAfterLoadTask(this, page));
        }
        owner.needScroll = false;
    }
}
