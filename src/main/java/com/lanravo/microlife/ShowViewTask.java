/*
 * Runnable that makes the activity's loadingView visible by setting it to View.VISIBLE (0).
 */
package com.lanravo.microlife;

final class ShowViewTask implements Runnable {
    final GroupChatDetailMember member;

    ShowViewTask(GroupChatDetailMember groupchatdetailmember) {
        member = groupchatdetailmember;
    }

    public final void run() {
        member.loadingView.setVisibility(0);
    }
}
