package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the network-unavailable message as a short toast, then calls postUiUpdate (hides the loading view).
 */
final class HotNetworkUnavailableToast implements Runnable {
    final GroupChatHot hot;

    HotNetworkUnavailableToast(GroupChatHot groupChatHot) {
        this.hot = groupChatHot;
    }

    public final void run() {
        Toast.makeText(this.hot, "网络不可用", 0).show();
        this.hot.postUiUpdate();
    }
}
