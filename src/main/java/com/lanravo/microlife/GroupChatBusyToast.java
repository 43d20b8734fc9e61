/*
 * Runnable for the UI thread that shows a short "network busy, please try again later" toast and
 * then hides the group chat's progress indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 网络繁忙提示
 * <p/>
 * <p>显示"网络繁忙，请稍后再试!" Toast。</p>
 */
final class GroupChatBusyToast implements Runnable {
    final GroupChatActivity activity;

    GroupChatBusyToast(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "网络繁忙,请稍后再试!", 0).show();
        this.activity.hideProgress();
    }
}
