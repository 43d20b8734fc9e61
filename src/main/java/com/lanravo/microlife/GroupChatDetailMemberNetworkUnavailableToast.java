/*
 * Runnable that shows fixed text in a short toast (duration 0, Toast.LENGTH_SHORT) on the
 * GroupChatDetailMember activity it holds.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatDetailMemberNetworkUnavailableToast implements Runnable {
    final GroupChatDetailMember member;

    GroupChatDetailMemberNetworkUnavailableToast(GroupChatDetailMember groupchatdetailmember) {
        member = groupchatdetailmember;
    }

    public final void run() {
        Toast.makeText(member, "\u7F51\u7EDC\u4E0D\u53EF\u7528", 0).show();
    }
}
