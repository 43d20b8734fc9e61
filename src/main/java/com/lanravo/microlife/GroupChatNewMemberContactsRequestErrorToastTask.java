/*
 * Shows the exception's message in a long toast, falling back to a fixed request-failed text, then
 * calls refreshFollowList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatNewMemberContactsRequestErrorToastTask implements Runnable {
    final GroupChatNewMember owner;
    private final Exception error;

    GroupChatNewMemberContactsRequestErrorToastTask(GroupChatNewMember owner, Exception e) {
        this.owner = owner;
        this.error = e;
    }

    @Override
    public final void run() {
        // toString on a String returns the same value, so the second test passes whenever the
        // first does. A null message takes the fallback text, while a null error throws here.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(owner, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner, "请求失败", Toast.LENGTH_LONG).show();
        }
        owner.refreshFollowList();
    }
}
