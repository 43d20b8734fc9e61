package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a given error as a long toast, then calls postUiUpdate (hides the loading view).
 */
final class HotErrorToastHide implements Runnable {
    final GroupChatHot hot;
    private final String val$errMsg;

    HotErrorToastHide(GroupChatHot groupChatHot, String str) {
        this.hot = groupChatHot;
        this.val$errMsg = str;
    }

    public final void run() {
        Toast.makeText(this.hot, this.val$errMsg, 1).show();
        this.hot.postUiUpdate();
    }
}
