package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a short toast, then calls postUiUpdate (hides the loading view).
 */
final class GroupChatHotNetworkErrorTask implements Runnable {
    final GroupChatHot outer;

    GroupChatHotNetworkErrorTask(GroupChatHot groupchathot) {
        outer = groupchathot;
    }

    @Override
    public final void run() {
        Toast.makeText(outer, "\u7F51\u7EDC\u4E0D\u53EF\u7528", 0).show();
        outer.postUiUpdate();
    }
}
