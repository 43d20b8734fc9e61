/*
 * Runnable that shows fixed text in a long toast, using the GroupChatDetailMember activity passed
 * to its constructor as the Context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatDetailMemberLoadMembersNotLoggedInToast implements Runnable {
    final GroupChatDetailMember member;

    GroupChatDetailMemberLoadMembersNotLoggedInToast(GroupChatDetailMember groupchatdetailmember) {
        member = groupchatdetailmember;
    }

    public final void run() {
        Toast.makeText(member, "\u6CA1\u6709\u767B\u5F55\u6216\u767B\u5F55\u8D85\u65F6", 1).show();
    }
}
