/*
 * Calls GeRenZiLiao.changeBlacklist with the activity's uid and current beBlacklisted value, then
 * calls hideLoading.
 */
package com.lanravo.microlife;

final class ProfileLoadRunnable implements Runnable {
    final GeRenZiLiao activity;

    ProfileLoadRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GeRenZiLiao.changeBlacklist(activity, activity.uid, activity.beBlacklisted);
        activity.hideLoading();
    }
}
