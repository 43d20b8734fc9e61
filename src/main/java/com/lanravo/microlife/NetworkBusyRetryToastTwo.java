/*
 * Runnable that shows the same fixed text as NetworkBusyRetryToast in a short toast on the held
 * GroupChatDetailMember activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyRetryToastTwo implements Runnable {
    final GroupChatDetailMember member;

    NetworkBusyRetryToastTwo(GroupChatDetailMember groupchatdetailmember) {
        member = groupchatdetailmember;
    }

    public final void run() {
        Toast.makeText(member, "\u7F51\u7EDC\u7E41\u5FD9,\u8BF7\u7A0D\u540E\u518D\u8BD5!", 0).show();
    }
}
