/*
 * Posts SetInfoHideProgressTask to run 200 ms later on a Handler bound to the calling thread's
 * Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class SetInfoHideProgressScheduler implements Runnable {
    final GroupChatSetInfo setInfo;

    SetInfoHideProgressScheduler(GroupChatSetInfo setInfo) {
        this.setInfo = setInfo;
    }

    @Override
    public void run() {
        new Handler().postDelayed(new SetInfoHideProgressTask(this), 200);
    }
}
