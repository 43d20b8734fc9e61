/*
 * Hides the activity's touchLayout with View.GONE. It reaches the activity through the
 * GroupChatSysMsgDelayedHider that scheduled it.
 */
package com.lanravo.microlife;

import android.view.View;

final class GroupChatSysMsgHideTask implements Runnable {
    final GroupChatSysMsgDelayedHider parent;

    GroupChatSysMsgHideTask(GroupChatSysMsgDelayedHider delayedHider) {
        this.parent = delayedHider;
    }

    @Override
    public final void run() {
        this.parent.activity.touchLayout.setVisibility(View.GONE);
    }
}
