/*
 * Shows a long toast on the SearchShareUser screen saying the user is not logged in or the login
 * has timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoggedInNotice implements Runnable {
    final SearchShareUser shareUser;

    NotLoggedInNotice(SearchShareUser shareUser) {
        this.shareUser = shareUser;
    }

    public final void run() {
        Toast.makeText(shareUser, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
