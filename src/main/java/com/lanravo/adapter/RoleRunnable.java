/*
 * Revokes the admin role of the member behind a tapped row off the UI thread and, once the server
 * confirms, removes that row on the UI thread.
 */
package com.lanravo.adapter;

import java.util.HashMap;

final class RoleRunnable implements Runnable {
    private final int position;
    private final Object item;
    final RoleClickListener listener;

    RoleRunnable(RoleClickListener listener,int position) {
        this.listener = listener;
        this.position = position;
        // The item is captured during the click so removal can find it with indexOf even after
        // other rows have moved; a negative index means it is already gone.
        this.item = listener.adapter.items.get(position);
    }

    public final void run() {
        // The uid is read from the item captured when the task was created.
        if(listener.adapter.revokeAdmin(listener.adapter.groupId,((HashMap)item).get("uid").toString()))
        {
            listener.adapter.activity.runOnUiThread(new Runnable() {
                public void run() {
                    int current = listener.adapter.items.indexOf(item);
                    if (current >= 0) {
                        new RemoveRoleItemRunnable(RoleRunnable.this, current).run();
                    }
                }
            });
        }
    }
}
