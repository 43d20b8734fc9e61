/*
 * Calls postUiUpdate on GroupChatHot; its body matches HotHideLoading exactly.
 */
package com.lanravo.microlife;

final class HotHideLoadingTask implements Runnable {
    final GroupChatHot hot;

    HotHideLoadingTask(GroupChatHot groupChatHot) {
        this.hot = groupChatHot;
    }

    public final void run() {
        this.hot.postUiUpdate();
    }
}
