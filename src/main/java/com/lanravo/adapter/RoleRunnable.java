package com.lanravo.adapter;

import java.util.HashMap;

/**
 * Worker-thread task that revokes admin rights for the captured position.
 */
final class RoleRunnable implements Runnable {
    private final int position;
    final RoleClickListener listener;

    RoleRunnable(RoleClickListener listener,int position) {
        this.listener = listener;
        this.position = position;
    }

    public final void run() {
        // items is read off the UI thread by a position captured at bind time.
        if(listener.adapter.revokeAdmin(listener.adapter.groupId,((HashMap)listener.adapter.items.get(position)).get("uid").toString()))
        {
            // The row is removed on the UI thread, only after the server reports success.
            listener.adapter.activity.runOnUiThread(new RemoveRoleItemRunnable(this, position));
        }
    }
}
