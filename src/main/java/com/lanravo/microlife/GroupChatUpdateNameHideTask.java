/*
 * Hides GroupChatUpdateName's touchLayout with View.GONE, reaching the activity through the
 * delayed hider that posted it.
 */
package com.lanravo.microlife;

import android.view.View;

final class GroupChatUpdateNameHideTask implements Runnable {
    final GroupChatUpdateNameDelayedHider parent;

    GroupChatUpdateNameHideTask(GroupChatUpdateNameDelayedHider groupChatUpdateNameDelayedHider) {
        this.parent = groupChatUpdateNameDelayedHider;
    }

    @Override
    public final void run() {
        this.parent.updateName.touchLayout.setVisibility(View.GONE);
    }
}
