package com.lanravo.adapter;

/**
 * Drops the kicked member's row on the UI thread.
 */
final class RemoveKickedItemRunnable implements Runnable {
    private final int position;
    final KickRunnable task;

    RemoveKickedItemRunnable(KickRunnable task,int position) {
        this.task = task;
        this.position = position;
    }

    public final void run() {
        // Removes by index; KickRunnable passes the kicked item's index at removal time.
        task.listener.adapter.items.remove(position);
        task.listener.adapter.notifyDataSetChanged();
    }
}
