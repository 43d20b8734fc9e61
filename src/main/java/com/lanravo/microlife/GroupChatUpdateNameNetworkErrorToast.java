/*
 * Shows a fixed short-duration toast on GroupChatUpdateName. Unlike some other message tasks, it
 * changes no views.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatUpdateNameNetworkErrorToast implements Runnable {

    final GroupChatUpdateName updateName;

    GroupChatUpdateNameNetworkErrorToast(GroupChatUpdateName groupChatUpdateName) {
        this.updateName = groupChatUpdateName;
    }

    @Override
    public final void run() {
        Toast.makeText(this.updateName, "\u7f51\u7edc\u4e0d\u53ef\u7528", 0).show();
    }
}
