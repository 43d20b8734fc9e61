/*
 * Reloads the activity's tags and then its details for the same bangId on the calling thread. Only
 * after both return does it post DelayedRefreshTask to the UI thread.
 */
package com.lanravo.microlife;

final class LoaderRefreshTask implements Runnable {
    final ActivityMessageHandler loader;

    LoaderRefreshTask(ActivityMessageHandler loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.loadTags(loader.activity.bangId);
        loader.activity.loadBangDetails(loader.activity.bangId);
        loader.activity.runOnUiThread(new DelayedRefreshTask(this));
    }
}
