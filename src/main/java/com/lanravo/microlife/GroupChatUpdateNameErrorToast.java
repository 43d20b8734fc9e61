/*
 * Shows an exception's message as a long toast on GroupChatUpdateName, or a fixed fallback text
 * when the message is missing.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatUpdateNameErrorToast implements Runnable {
    private final Exception exc;
    final GroupChatUpdateName updateName;

    GroupChatUpdateNameErrorToast(GroupChatUpdateName groupChatUpdateName, Exception exc) {
        this.updateName = groupChatUpdateName;
        this.exc = exc;
    }

    @Override
    public final void run() {
        // A null getMessage() takes the fallback branch, so toString is never called on null here.
        if (this.exc.getMessage() == null || this.exc.getMessage().toString() == null) {
            Toast.makeText(this.updateName, "\u8bf7\u6c42\u5931\u8d25", 1).show();
        } else {
            Toast.makeText(this.updateName, this.exc.getMessage().toString(), 1).show();
        }
    }
}
