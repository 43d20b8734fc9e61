/*
 * Shows the exception's message as a long toast, or the request-failed text when the message is
 * null, then calls SearchBang.postUiTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBang: request error
final class SearchBangShowRequestErrorToast implements Runnable {
    private final Exception error;
    final SearchBang bang;

    SearchBangShowRequestErrorToast(SearchBang b, Exception e) {
        bang = b;
        error = e;
    }

    @Override
    public final void run() {
        // The exception must not be null, since getMessage is called on it unconditionally.
        if (error.getMessage() == null || error.getMessage().toString() == null) {
            Toast.makeText(bang, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(bang, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        SearchBang.postUiTask(bang);
    }
}
