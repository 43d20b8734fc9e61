package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows an exception message, or a generic failure text when it is null, then calls postUiUpdate (hides the loading view).
 */
final class HotExceptionHideToast implements Runnable {
    final GroupChatHot hot;
    private final Exception val$e;

    HotExceptionHideToast(GroupChatHot groupChatHot, Exception exc) {
        this.hot = groupChatHot;
        this.val$e = exc;
    }

    public final void run() {
        if (this.val$e.getMessage() == null || this.val$e.getMessage().toString() == null) {
            Toast.makeText(this.hot, "请求失败", 1).show();
        } else {
            Toast.makeText(this.hot, this.val$e.getMessage().toString(), 1).show();
        }
        this.hot.postUiUpdate();
    }
}
