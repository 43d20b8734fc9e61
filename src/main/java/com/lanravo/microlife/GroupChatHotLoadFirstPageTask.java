package com.lanravo.microlife;

/**
 * When run, asks GroupChatHot to load hot groups starting from "0", with the Boolean flag set to
 * true.
 */
final class GroupChatHotLoadFirstPageTask implements Runnable {
    final GroupChatHot outer;

    GroupChatHotLoadFirstPageTask(GroupChatHot groupchathot) {
        outer = groupchathot;
    }

    @Override
    public final void run() {
        outer.loadHotGroups("0", Boolean.valueOf(true));
    }
}
