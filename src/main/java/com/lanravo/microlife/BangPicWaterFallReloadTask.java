/*
 * Reloads the waterfall. Column setup is posted to the UI thread first. Falls for bangId are then
 * requested on the current thread with true as the second argument, and postRefresh follows.
 */
package com.lanravo.microlife;

final class BangPicWaterFallReloadTask implements Runnable {
    final Bang_pic_water_fall activity;

    BangPicWaterFallReloadTask(final Bang_pic_water_fall activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new ReloadUiTask(this));
        this.activity.requestFalls(this.activity.bangId, true);
        this.activity.postRefresh();
    }
}
