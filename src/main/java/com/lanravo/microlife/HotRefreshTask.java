package com.lanravo.microlife;

/**
 * Runs loadTagList on the hot screen.
 */
final class HotRefreshTask implements Runnable {
    final GroupChatHot hot;

    HotRefreshTask(GroupChatHot groupChatHot) {
        this.hot = groupChatHot;
    }

    public final void run() {
        this.hot.loadTagList();
    }
}
