/*
 * Wraps a single resetLoading call on GroupChatMy as a Runnable, so it can be posted to another
 * thread.
 */
package com.lanravo.microlife;

/**
 * Resets the chat share loading indicator.
 */
final class ShareResetRunnable implements Runnable {
    final GroupChatMy activity;

    ShareResetRunnable(GroupChatMy activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.resetLoading();
    }
}
