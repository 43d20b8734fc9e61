/*
 * Runnable that shows fixed text in a short toast (Toast.LENGTH_SHORT) on the
 * GroupChatDetailMember activity given at construction.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyFullToast implements Runnable {
    final GroupChatDetailMember member;

    NetworkBusyFullToast(GroupChatDetailMember groupchatdetailmember) {
        member = groupchatdetailmember;
    }

    public final void run() {
        Toast.makeText(member, "\u7F51\u7EDC\u7E41\u5FD9,\u8BF7\u7A0D\u540E\u518D\u8BD5\uFF01", 0).show();
    }
}
