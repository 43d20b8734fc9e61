/*
 * Posts a runnable that hides the owner's loadingView 200 ms later. new Handler() binds to the
 * calling thread's looper, so this must run on a looper thread such as the UI thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class HideLoadingDelayer implements Runnable {
    final GroupChatNewMember owner;

    HideLoadingDelayer(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new HideLoadingDelayerRunnable(this), 200L);
    }
}
