/*
 * Calls reloadContent(false, false, true). When flag is true it posts SelectAfterLoadAltTask for
 * page. It clears needScroll whether or not a selection was posted.
 */
package com.lanravo.microlife;

final class LoadPageFinishAltTask implements Runnable {
    final Topic owner;
    private final Boolean flag;
    private final int page;

    LoadPageFinishAltTask(Topic topic, Boolean select, int i) {
        owner = topic;
        flag = select;
        page = i;
    }

    public final void run() {
        owner.reloadContent(false, false, true);
        if (flag) {
            owner.runOnUiThread(new SelectAfterLoadAltTask(this, page));
        }
        owner.needScroll = false;
    }
}
