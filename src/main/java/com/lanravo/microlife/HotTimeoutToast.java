package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the request-timeout message as a long toast, then calls postUiUpdate (hides the loading view).
 */
final class HotTimeoutToast implements Runnable {
    final GroupChatHot hot;

    HotTimeoutToast(GroupChatHot groupChatHot) {
        this.hot = groupChatHot;
    }

    public final void run() {
        Toast.makeText(this.hot, "请求超时", 1).show();
        this.hot.postUiUpdate();
    }
}
