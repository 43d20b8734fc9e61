/*
 * Runs on the worker thread started by FansScrollLoadListener: it loads more fans for uid, then
 * clears loading and stops the animation.
 */
package com.lanravo.microlife;

final class FansScrollLoadTask implements Runnable {
    final FansScrollLoadListener parent;

    FansScrollLoadTask(FansScrollLoadListener listener) {
        parent = listener;
    }

    @Override
    public final void run() {
        parent.owner.loadFans(parent.owner.uid, false);
        parent.owner.loading = false;
        parent.owner.stopLoadingAnimation();
    }
}
