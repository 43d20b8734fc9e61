/*
 * Calls joinBang on the Bang screen and, only when that returns true, broadcasts the
 * Refresh_my_bang_action intent to any receiver registered for it.
 */
package com.lanravo.microlife;

import android.content.Intent;

final class BangRefreshRunnable implements Runnable {
    final Bang bang;

    BangRefreshRunnable(Bang bang) {
        this.bang = bang;
    }

    @Override
    public final void run() {
        if (bang.joinBang()) {
            Intent it = new Intent("Refresh_my_bang_action");
            bang.sendBroadcast(it);
        }
    }
}
