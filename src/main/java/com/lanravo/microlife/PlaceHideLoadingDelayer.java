/*
 * Posts a runnable that hides the GroupChatPlace panelLayout 200 ms later. new Handler() binds to
 * the calling thread's looper, so this must run on a looper thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class PlaceHideLoadingDelayer implements Runnable {
    final GroupChatPlace owner;

    PlaceHideLoadingDelayer(GroupChatPlace owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new PlaceHideLoadingRunnable(this), 200L);
    }
}
