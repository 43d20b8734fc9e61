/*
 * Runnable that writes the captured text into the activity's editedValueText view and then shows
 * fixed success text in a long toast; it touches views, so it must run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SetTextSuccessToast implements Runnable {
    final GroupChatDetailMember member;
    private final String text;

    SetTextSuccessToast(GroupChatDetailMember groupchatdetailmember, String value) {
        member = groupchatdetailmember;
        text = value;
    }

    public final void run() {
        member.editedValueText.setText(text);
        Toast.makeText(member, "\u4FEE\u6539\u6210\u529F...", 1).show();
    }
}
