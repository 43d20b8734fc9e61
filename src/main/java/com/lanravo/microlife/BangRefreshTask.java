/*
 * Leaving counterpart of the join runnable: calls quitBang on the confirm listener's bang and
 * broadcasts Refresh_my_bang_action only when quitBang returns true.
 */
package com.lanravo.microlife;

import android.content.Intent;

final class BangRefreshTask implements Runnable {
    final BangConfirmListener host;

    BangRefreshTask(BangConfirmListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        if (host.bang.quitBang()) {
            Intent it = new Intent("Refresh_my_bang_action");
            host.bang.sendBroadcast(it);
        }
    }
}
