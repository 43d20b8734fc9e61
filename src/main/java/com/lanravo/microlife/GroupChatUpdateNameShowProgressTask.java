/*
 * Makes GroupChatUpdateName's touchLayout visible, the view that GroupChatUpdateNameHideTask later
 * hides.
 */
package com.lanravo.microlife;

import android.view.View;

final class GroupChatUpdateNameShowProgressTask implements Runnable {
    final GroupChatUpdateName updateName;

    GroupChatUpdateNameShowProgressTask(GroupChatUpdateName groupChatUpdateName) {
        this.updateName = groupChatUpdateName;
    }

    @Override
    public final void run() {
        this.updateName.touchLayout.setVisibility(View.VISIBLE);
    }
}
