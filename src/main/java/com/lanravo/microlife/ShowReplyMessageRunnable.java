package com.lanravo.microlife;

import android.widget.Toast;

final class ShowReplyMessageRunnable implements Runnable {
    final MicroDiaryReplyActivity activity;
    private final String message;
    ShowReplyMessageRunnable(MicroDiaryReplyActivity activity, String message) { this.activity = activity; this.message = message; }
    /** Shows the server's message for a failed comment list. */
    @Override public final void run() { Toast.makeText(activity, message, Toast.LENGTH_LONG).show(); }
}
