/*
 * Handler that, on message what 1, hides the activity's loading view and stops its timer; it
 * ignores every other message.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class GroupChatHideProgressHandler extends Handler {
    final GroupChatActivity activity;

    GroupChatHideProgressHandler(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.loadingView.setVisibility(View.GONE);
                // The timer is cancelled and the field is set to null, so later checks see that no
                // timer remains. A null timer is simply skipped.
                if (this.activity.timer != null) {
                    this.activity.timer.cancel();
                    this.activity.timer = null;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
