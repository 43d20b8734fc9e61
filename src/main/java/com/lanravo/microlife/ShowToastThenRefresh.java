/*
 * Runnable that shows fixed success text in a long toast, makes loadingView visible, and then
 * starts a new thread that runs RefreshGroupNameTask with the captured string, so the refresh runs
 * off the current thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowToastThenRefresh implements Runnable {
    final GroupChatDetailMember member;
    private final String value;

    ShowToastThenRefresh(GroupChatDetailMember groupchatdetailmember, String text) {
        member = groupchatdetailmember;
        value = text;
    }

    public final void run() {
        Toast.makeText(member, "\u4FEE\u6539\u6210\u529F...", 1).show();
        member.loadingView.setVisibility(0);
        (new Thread(new RefreshGroupNameTask(this, value))).start();
    }
}
