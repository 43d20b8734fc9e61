/*
 * Shows a fixed long toast on GeRenZiLiao only; like GeRenZiLiaoNotLoggedInRunnable it does not
 * call dismissLoading, so the loading state is left unchanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 没有登录或登录超时
final class NotLoggedInNoticeRunnable implements Runnable {
    final GeRenZiLiao activity;

    NotLoggedInNoticeRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
