/*
 * Shows a fixed short toast on GroupChatUpdateName. The text differs from
 * GroupChatUpdateNameBusyRetryToast only in its last character.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatUpdateNameBusyToast implements Runnable {
    final GroupChatUpdateName updateName;

    GroupChatUpdateNameBusyToast(GroupChatUpdateName groupChatUpdateName) {
        this.updateName = groupChatUpdateName;
    }

    @Override
    public final void run() {
        Toast.makeText(this.updateName, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01", 0).show();
    }
}
