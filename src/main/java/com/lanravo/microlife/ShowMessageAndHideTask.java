/*
 * Shows the message given at construction as a long toast on the SearchBang, then calls
 * SearchBang.postUiTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBang: show message
final class ShowMessageAndHideTask implements Runnable {
    private final String message;
    final SearchBang bang;

    ShowMessageAndHideTask(SearchBang b, String msg) {
        bang = b;
        message = msg;
    }

    @Override
    public final void run() {
        Toast.makeText(bang, message, Toast.LENGTH_LONG).show();
        SearchBang.postUiTask(bang);
    }
}
