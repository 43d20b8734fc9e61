package com.lanravo.microlife;

/**
 * When run, makes GroupChatHot rebuild its tags by calling loadTagList.
 */
final class GroupChatHotRefreshTask implements Runnable {
    final GroupChatHot outer;

    GroupChatHotRefreshTask(GroupChatHot groupchathot) {
        outer = groupchathot;
    }

    @Override
    public final void run() {
        outer.loadTagList();
    }
}
