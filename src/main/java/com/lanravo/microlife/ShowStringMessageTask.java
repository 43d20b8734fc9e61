/*
 * Shows the message given at construction as a long toast on the SearchBangActivity, then calls
 * SearchBangActivity.onRequestFinished.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBangActivity: show message
final class ShowStringMessageTask implements Runnable {
    private final String message;
    final SearchBangActivity activity;

    ShowStringMessageTask(SearchBangActivity a, String msg) {
        activity = a;
        message = msg;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        SearchBangActivity.onRequestFinished(activity);
    }
}
