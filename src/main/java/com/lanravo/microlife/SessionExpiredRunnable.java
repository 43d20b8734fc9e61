/*
 * Shows a long toast saying the user is not logged in or the login timed out; the loading
 * indicator is left as is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SessionExpiredRunnable implements Runnable {
    final GroupChatSearch search;

    SessionExpiredRunnable(GroupChatSearch search) {
        this.search = search;
    }

    public final void run() {
        Toast.makeText(this.search, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
