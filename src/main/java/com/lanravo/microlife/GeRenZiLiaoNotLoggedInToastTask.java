/*
 * Shows a long toast saying the user is not logged in or the login timed out. Unlike most of these
 * tasks, it leaves loading untouched.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GeRenZiLiaoNotLoggedInToastTask implements Runnable {

    private final GeRenZiLiao activity;

    GeRenZiLiaoNotLoggedInToastTask(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
