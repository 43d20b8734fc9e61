/*
 * Shows the message given at construction as a long toast on the SearchBangActivity, then calls
 * SearchBangActivity.onRequestFinished, as ShowStringMessageTask does.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBangActivity: show message
final class ShowMessageAndHideActivityTask implements Runnable {

    private final String message;

    final SearchBangActivity activity;

    ShowMessageAndHideActivityTask(SearchBangActivity a, String msg) {
        activity = a;
        message = msg;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        SearchBangActivity.onRequestFinished(activity);
    }
}
