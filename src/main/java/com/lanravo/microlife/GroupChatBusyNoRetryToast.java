/*
 * Runnable that shows a short "network busy, please try again later" toast and, unlike
 * GroupChatBusyToast, leaves the progress indicator alone.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatBusyNoRetryToast implements Runnable {
    final GroupChatActivity activity;

    GroupChatBusyNoRetryToast(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "网络繁忙,请稍后再试!", 0).show();
    }
}
