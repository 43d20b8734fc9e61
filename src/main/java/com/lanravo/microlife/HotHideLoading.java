/*
 * Runnable wrapper that calls postUiUpdate on GroupChatHot and does nothing else.
 */
package com.lanravo.microlife;

final class HotHideLoading implements Runnable {
    final GroupChatHot hot;

    HotHideLoading(GroupChatHot groupChatHot) {
        this.hot = groupChatHot;
    }

    public final void run() {
        this.hot.postUiUpdate();
    }
}
