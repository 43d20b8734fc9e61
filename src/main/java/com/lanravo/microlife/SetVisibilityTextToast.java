/*
 * Runnable that sets publicStateText to one of two fixed labels, chosen by the captured string,
 * and then shows fixed success text in a long toast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SetVisibilityTextToast implements Runnable {
    final GroupChatDetailMember member;
    private final String value;

    SetVisibilityTextToast(GroupChatDetailMember groupchatdetailmember, String text) {
        member = groupchatdetailmember;
        value = text;
    }

    public final void run() {
        // Only the exact string "1" selects the first label, and any other value selects the
        // second; a null value throws NullPointerException.
        if (value.equals("1")) {
            member.publicStateText.setText("\u516C\u5F00");
        } else {
            member.publicStateText.setText("\u4E0D\u516C\u5F00");
        }
        Toast.makeText(member, "\u4FEE\u6539\u6210\u529F...", 1).show();
    }
}
