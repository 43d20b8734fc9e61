/*
 * Calls GeRenZiLiao.reportUser with the activity and its uid, then calls hideLoading on the
 * activity.
 */
package com.lanravo.microlife;

final class ProfileCallbackRunnable implements Runnable {
    final GeRenZiLiao activity;

    ProfileCallbackRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GeRenZiLiao.reportUser(activity, activity.uid);
        activity.hideLoading();
    }
}
