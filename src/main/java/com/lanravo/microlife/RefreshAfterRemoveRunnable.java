/*
 * Posted to the UI thread by RemoveCachedMessageTask when deleteMessage returns true: notifies the
 * adapter if it exists and sets loadingLayout to GONE (8) in either case.
 */
package com.lanravo.microlife;

/**
 * Refreshes adapter and hides loading view after message removal.
 */
final class RefreshAfterRemoveRunnable implements Runnable {
    final RemoveCachedMessageTask task;

    RefreshAfterRemoveRunnable(RemoveCachedMessageTask task) {
        this.task = task;
    }

    public final void run() {
        if (this.task.owner.outer.adapter != null) {
            this.task.owner.outer.adapter.notifyDataSetChanged();
        }
        this.task.owner.outer.loadingLayout.setVisibility(8);
    }
}
