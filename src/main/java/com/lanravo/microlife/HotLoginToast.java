package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the not-logged-in or login-timeout message as a long toast.
 */
final class HotLoginToast implements Runnable {
    final GroupChatHot hot;

    HotLoginToast(GroupChatHot groupChatHot) {
        this.hot = groupChatHot;
    }

    public final void run() {
        Toast.makeText(this.hot, "没有登录或登录超时", 1).show();
    }
}
