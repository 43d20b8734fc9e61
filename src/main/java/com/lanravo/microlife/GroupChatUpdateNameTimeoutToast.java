/*
 * Shows a fixed long-duration toast on GroupChatUpdateName when run, without changing any view
 * state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatUpdateNameTimeoutToast implements Runnable {
    final GroupChatUpdateName updateName;

    GroupChatUpdateNameTimeoutToast(GroupChatUpdateName groupChatUpdateName) {
        this.updateName = groupChatUpdateName;
    }

    @Override
    public final void run() {
        Toast.makeText(this.updateName, "\u8bf7\u6c42\u8d85\u65f6", 1).show();
    }
}
