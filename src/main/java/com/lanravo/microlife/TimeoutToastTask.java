/*
 * Shows a long "request timed out" toast on GuangChang_member_list and then calls its hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TimeoutToastTask implements Runnable {
    final GuangChang_member_list outerActivity;

    TimeoutToastTask(GuangChang_member_list _activity) {
        outerActivity = _activity;
    }

    @Override
    public final void run() {
        Toast.makeText(outerActivity, "请求超时", Toast.LENGTH_LONG).show();
        outerActivity.hideLoading();
    }
}
