/*
 * Shows a long toast on the GroupChatDetailMember activity for a ClientProtocolException, which is
 * its message or, when it has none, fixed fallback text.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import org.apache.http.client.ClientProtocolException;

final class ClientProtocolErrorToast implements Runnable {
    final GroupChatDetailMember member;
    private final ClientProtocolException error;

    ClientProtocolErrorToast(GroupChatDetailMember groupchatdetailmember, ClientProtocolException ex) {
        member = groupchatdetailmember;
        error = ex;
    }

    public final void run() {
        // The exception itself must be non-null, because only a null message leads to the fixed
        // fallback text.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(member, error.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(member, "\u8BF7\u6C42\u5931\u8D25", 1).show();
        }
    }
}
