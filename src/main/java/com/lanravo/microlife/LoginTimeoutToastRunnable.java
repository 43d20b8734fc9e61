/*
 * Shows a long toast on the activity saying the user is not logged in or the login has timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LoginTimeoutToastRunnable implements Runnable {

    final GroupChatActivity activity;

    LoginTimeoutToastRunnable(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG)
                .show();
    }
}
