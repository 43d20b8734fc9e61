/*
 * Calls GeRenZiLiao.blockUser with the activity and its uid, then calls hideLoading on the
 * activity.
 */
package com.lanravo.microlife;

final class ProfileRefreshRunnable implements Runnable {
    final GeRenZiLiao activity;

    ProfileRefreshRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GeRenZiLiao.blockUser(activity, activity.uid);
        activity.hideLoading();
    }
}
