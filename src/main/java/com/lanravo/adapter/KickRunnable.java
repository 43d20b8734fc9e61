/*
 * Kicks the member behind a tapped row off the UI thread and, once the server confirms, removes
 * that row on the UI thread.
 */
package com.lanravo.adapter;

import java.util.HashMap;

final class KickRunnable implements Runnable {
    private final int position;
    private final Object item;
    final KickClickListener listener;

    KickRunnable(KickClickListener listener,int position) {
        this.listener = listener;
        this.position = position;
        // The item is captured during the click so removal can find it with indexOf later: a row
        // tapped at index 2 is at index 1 once row 0 has been kicked, and a negative index means
        // it is already gone.
        this.item = listener.adapter.items.get(position);
    }

    public final void run() {
        // The uid is read from the item captured when the task was created.
        if(listener.adapter.kickMember(listener.adapter.groupId,((HashMap)item).get("uid").toString()))
        {
            listener.adapter.activity.runOnUiThread(new Runnable() {
                public void run() {
                    int current = listener.adapter.items.indexOf(item);
                    if (current >= 0) {
                        new RemoveKickedItemRunnable(KickRunnable.this, current).run();
                    }
                }
            });
        }
    }
}
