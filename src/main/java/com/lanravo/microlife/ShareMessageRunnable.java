/*
 * Shows the message given at construction as a long toast on GroupChatMy, then calls resetLoading
 * on the same activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a provided message toast.
 */
final class ShareMessageRunnable implements Runnable {
    final GroupChatMy activity;

    private final String message;

    ShareMessageRunnable(GroupChatMy activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
        this.activity.resetLoading();
    }
}
