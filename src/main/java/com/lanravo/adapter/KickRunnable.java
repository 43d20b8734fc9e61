package com.lanravo.adapter;

import java.util.HashMap;

/**
 * Worker-thread task that kicks the member at the captured position.
 */
final class KickRunnable implements Runnable {
    private final int position;
    final KickClickListener listener;

    KickRunnable(KickClickListener listener,int position) {
        this.listener = listener;
        this.position = position;
    }

    public final void run() {
        // The uid is read from items off the UI thread, by a position taken at bind time.
        if(listener.adapter.kickMember(listener.adapter.groupId,((HashMap)listener.adapter.items.get(position)).get("uid").toString()))
        {
            // The list is only changed on the UI thread, after the server confirms.
            listener.adapter.activity.runOnUiThread(new RemoveKickedItemRunnable(this, position));
        }
    }
}
