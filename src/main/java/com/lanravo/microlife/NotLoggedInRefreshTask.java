/*
 * Shows a long not-logged-in or login-timeout toast on the profile activity; it does not touch the
 * loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoggedInRefreshTask implements Runnable {

    private final GeRenZiLiao activity;

    NotLoggedInRefreshTask(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
