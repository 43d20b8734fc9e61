/*
 * Calls loadTopics for the bang's bangId with a true flag on the current thread, then posts
 * RefreshUiTask through runOnUiThread, so refreshList runs only after loading returns.
 */
package com.lanravo.microlife;

final class RefreshStartTask implements Runnable {
    final BangItemClickListener helper;

    RefreshStartTask(BangItemClickListener helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        this.helper.bang.loadTopics(this.helper.bang.bangId, Boolean.valueOf(true));
        this.helper.bang.runOnUiThread(new RefreshUiTask(this));
    }
}
