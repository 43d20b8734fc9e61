/*
 * Runnable that sets the activity's progressView to View.GONE (8), so it stops taking layout
 * space.
 */
package com.lanravo.microlife;

final class HideViewTask implements Runnable {
    final GroupChatDetailMember member;

    HideViewTask(GroupChatDetailMember groupchatdetailmember) {
        member = groupchatdetailmember;
    }

    public final void run() {
        member.progressView.setVisibility(8);
    }
}
