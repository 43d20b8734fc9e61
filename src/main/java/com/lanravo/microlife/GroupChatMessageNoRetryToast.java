/*
 * Runnable that shows caller-supplied text as a long toast while leaving the progress indicator
 * visible; the text is fixed at construction.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatMessageNoRetryToast implements Runnable {
    private final String message;
    final GroupChatActivity activity;

    GroupChatMessageNoRetryToast(GroupChatActivity activity, String str) {
        this.activity = activity;
        this.message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, this.message, 1).show();
    }
}
