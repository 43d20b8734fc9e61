/*
 * Shows the given string as a long toast (duration 1 is Toast.LENGTH_LONG) on GroupChatUpdateName
 * when run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatUpdateNameMessageToast implements Runnable {
    private final String message;
    final GroupChatUpdateName updateName;

    GroupChatUpdateNameMessageToast(GroupChatUpdateName groupChatUpdateName, String str) {
        this.updateName = groupChatUpdateName;
        this.message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.updateName, this.message, 1).show();
    }
}
