/*
 * Calls GeRenZiLiao.followUser for the activity and nothing else, not even hideLoading.
 */
package com.lanravo.microlife;

final class ProfileSyncRunnable implements Runnable {
    final GeRenZiLiao activity;

    ProfileSyncRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GeRenZiLiao.followUser(activity);
    }
}
