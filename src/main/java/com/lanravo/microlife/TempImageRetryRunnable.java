/*
 * Passes the temporary avatar file at sdPath + "/appcache/avatar_temp.jpg" to the activity's
 * uploadAvatar, then calls hideLoading.
 */
package com.lanravo.microlife;

final class TempImageRetryRunnable implements Runnable {
    final GeRenZiLiao activity;

    TempImageRetryRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uploadAvatar(LoadingActivity.sdPath + "/appcache/avatar_temp.jpg");
        activity.hideLoading();
    }
}
