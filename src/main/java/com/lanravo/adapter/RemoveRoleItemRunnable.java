package com.lanravo.adapter;

/**
 * Removes the revoked member from this list on the UI thread.
 */
final class RemoveRoleItemRunnable implements Runnable {
    private final int position;
    final RoleRunnable task;

    RemoveRoleItemRunnable(RoleRunnable task,int position) {
        this.task = task;
        this.position = position;
    }

    public final void run() {
        // Removes by index; RoleRunnable passes the revoked item's index at removal time.
        task.listener.adapter.items.remove(position);
        task.listener.adapter.notifyDataSetChanged();
    }
}
