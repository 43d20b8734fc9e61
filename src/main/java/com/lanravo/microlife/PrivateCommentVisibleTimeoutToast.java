/*
 * Shows a long "request timed out" toast, then calls Private.hideLoading on the activity in the
 * same UI step.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PrivateCommentVisibleTimeoutToast implements Runnable {

    final Private activity;

    PrivateCommentVisibleTimeoutToast(Private activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
        Private.hideLoading(activity);
    }
}
