/*
 * Runnable that ShowToastThenRefresh starts on a new thread and that passes that owner's activity
 * and the captured string to the static GroupChatDetailMember.refreshGroupName.
 */
package com.lanravo.microlife;

final class RefreshGroupNameTask implements Runnable {
    final ShowToastThenRefresh owner;
    private final String value;

    RefreshGroupNameTask(ShowToastThenRefresh showtoastthenrefresh, String text) {
        owner = showtoastthenrefresh;
        value = text;
    }

    public final void run() {
        GroupChatDetailMember.refreshGroupName(owner.member, value);
    }
}
