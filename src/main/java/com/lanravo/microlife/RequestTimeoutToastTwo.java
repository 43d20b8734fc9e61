/*
 * Runnable that shows the same fixed text as RequestTimeoutToast in a long toast on the held
 * GroupChatDetailMember activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestTimeoutToastTwo implements Runnable {
    final GroupChatDetailMember member;

    RequestTimeoutToastTwo(GroupChatDetailMember groupchatdetailmember) {
        member = groupchatdetailmember;
    }

    public final void run() {
        Toast.makeText(member, "\u8BF7\u6C42\u8D85\u65F6", 1).show();
    }
}
