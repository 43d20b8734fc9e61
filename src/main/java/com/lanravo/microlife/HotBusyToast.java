package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the network-busy message as a short toast, then calls access$2000.
 */
final class HotBusyToast implements Runnable {
    final GroupChatHot hot;

    HotBusyToast(GroupChatHot groupChatHot) {
        this.hot = groupChatHot;
    }

    public final void run() {
        Toast.makeText(this.hot, "网络繁忙,请稍后再试!", 0).show();
        GroupChatHot.access$2000(this.hot);
    }
}
