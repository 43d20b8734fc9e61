/*
 * Shows a long not-logged-in or login-timeout toast; unlike the error runnables beside it, it
 * leaves the loading indicator as is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchNotLoggedInRunnable implements Runnable {
    final GroupChatSearch search;

    SearchNotLoggedInRunnable(GroupChatSearch search) {
        this.search = search;
    }

    public final void run() {
        Toast.makeText(this.search, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
