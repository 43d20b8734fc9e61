/*
 * Shows the text captured at construction as a long toast on the activity, so it can be posted
 * from a background thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastMessageRunnable implements Runnable {
    final GroupChatActivity activity;
    private final String text;

    ToastMessageRunnable(GroupChatActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }
}
