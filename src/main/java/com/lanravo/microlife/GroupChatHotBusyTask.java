package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a short toast, then calls postUiUpdate (hides the loading view).
 */
final class GroupChatHotBusyTask implements Runnable {
    final GroupChatHot outer;

    GroupChatHotBusyTask(GroupChatHot groupchathot) {
        outer = groupchathot;
    }

    @Override
    public final void run() {
        Toast.makeText(outer, "\u7F51\u7EDC\u7E41\u5FD9,\u8BF7\u7A0D\u540E\u518D\u8BD5!", 0).show();
        outer.postUiUpdate();
    }
}
