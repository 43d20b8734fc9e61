/*
 * Requests more falls for bangId with false as the second argument, unlike the reload paths that
 * pass true, then calls postRefresh.
 */
package com.lanravo.microlife;

final class LoadFinishedTask implements Runnable {
    final Bang_pic_water_fall activity;

    LoadFinishedTask(final Bang_pic_water_fall activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.requestFalls(this.activity.bangId, false);
        this.activity.postRefresh();
    }
}
