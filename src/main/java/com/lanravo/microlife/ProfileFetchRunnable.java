/*
 * Runs GeRenZiLiao.unfollowUser for the activity; it does not call hideLoading itself.
 */
package com.lanravo.microlife;

final class ProfileFetchRunnable implements Runnable {
    final GeRenZiLiao activity;

    ProfileFetchRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GeRenZiLiao.unfollowUser(activity);
    }
}
