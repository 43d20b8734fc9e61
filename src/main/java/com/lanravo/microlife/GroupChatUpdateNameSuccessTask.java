/*
 * Shows a fixed long toast on GroupChatUpdateName and makes touchLayout visible (0 is
 * View.VISIBLE), the same view the hide task sets to GONE.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatUpdateNameSuccessTask implements Runnable {

    final GroupChatUpdateName updateName;

    GroupChatUpdateNameSuccessTask(GroupChatUpdateName groupChatUpdateName) {
        this.updateName = groupChatUpdateName;
    }

    @Override
    public final void run() {
        Toast.makeText(this.updateName, "\u4fee\u6539\u6210\u529f...", 1).show();
        this.updateName.touchLayout.setVisibility(0);
    }
}
