/*
 * Shows a long toast on the GroupChatDetailMember activity for a failed send, which is the
 * exception's message or fixed fallback text.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ImageSendFailedToast implements Runnable {
    final GroupChatDetailMember member;
    private final Exception error;

    ImageSendFailedToast(GroupChatDetailMember groupchatdetailmember, Exception ex) {
        member = groupchatdetailmember;
        error = ex;
    }

    public final void run() {
        // Unlike the other error toasts, a null exception is accepted here and leads to the
        // fallback text.
        if (error != null && error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(member, error.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(member, "\u53D1\u9001\u56FE\u7247\u5931\u8D25\uFF01", 1).show();
        }
    }
}
