/*
 * Reloads the details screen for the bang id held by the activity, read when this runs rather than
 * when it is built.
 */
package com.lanravo.microlife;

final class BangDetailsRefreshRunnable implements Runnable {
    final Bang_details_baobao activity;

    BangDetailsRefreshRunnable(Bang_details_baobao activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadDetails(activity.bangId);
    }
}
