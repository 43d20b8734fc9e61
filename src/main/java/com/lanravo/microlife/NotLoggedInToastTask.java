/*
 * Shows a long toast saying the user is not logged in or the login timed out. It calls no refresh
 * afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoggedInToastTask implements Runnable {
    final GroupChatNewMember owner;

    NotLoggedInToastTask(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
