/*
 * Shows a fixed short toast on GeRenZiLiao, then calls dismissLoading, so the loading state ends
 * along with the message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ReportSuccessRunnable implements Runnable {
    final GeRenZiLiao activity;

    ReportSuccessRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "举报成功", Toast.LENGTH_SHORT).show();
        activity.dismissLoading();
    }
}
