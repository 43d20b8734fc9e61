package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the network-busy message as a short toast, then calls postUiUpdate (hides the loading view).
 */
final class HotBusyToast implements Runnable {
    final GroupChatHot hot;

    HotBusyToast(GroupChatHot groupChatHot) {
        this.hot = groupChatHot;
    }

    public final void run() {
        Toast.makeText(this.hot, "网络繁忙,请稍后再试!", 0).show();
        this.hot.postUiUpdate();
    }
}
