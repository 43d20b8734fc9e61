package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a short "network unavailable" toast on GuangChang_member_list and then calls its
 * hideLoading, in that order.
 */
final class GuangChangMemberListNetworkUnavailableToastTask implements Runnable {
    final GuangChang_member_list outerActivity;

    GuangChangMemberListNetworkUnavailableToastTask(GuangChang_member_list _activity) {
        outerActivity = _activity;
    }

    @Override
    public final void run() {
        Toast.makeText(outerActivity, "网络不可用", Toast.LENGTH_SHORT).show();
        outerActivity.hideLoading();
    }
}
