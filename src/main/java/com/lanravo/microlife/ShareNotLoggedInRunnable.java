/*
 * Shows a long not-logged-in or login-timed-out toast on GroupChatMy; unlike the other share
 * toasts it does not call resetLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the "not logged in" toast.
 */
final class ShareNotLoggedInRunnable implements Runnable {
    final GroupChatMy activity;

    ShareNotLoggedInRunnable(GroupChatMy activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
