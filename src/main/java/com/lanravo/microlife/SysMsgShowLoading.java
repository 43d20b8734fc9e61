/*
 * Sets the system-message screen's progress layout to VISIBLE, so it must run on the main thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class SysMsgShowLoading implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgShowLoading(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.progressLayout.setVisibility(View.VISIBLE);
    }
}
