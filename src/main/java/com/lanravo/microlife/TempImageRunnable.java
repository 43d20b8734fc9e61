/*
 * Calls the activity's uploadAvatar with the fixed file sdPath + "/appcache/avatar_temp.jpg", then
 * calls hideLoading.
 */
package com.lanravo.microlife;

final class TempImageRunnable implements Runnable {
    final GeRenZiLiao activity;

    TempImageRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uploadAvatar(LoadingActivity.sdPath + "/appcache/avatar_temp.jpg");
        activity.hideLoading();
    }
}
