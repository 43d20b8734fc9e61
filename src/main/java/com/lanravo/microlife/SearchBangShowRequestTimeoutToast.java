/*
 * Shows the request-timed-out text as a long toast on the SearchBang, then calls
 * SearchBang.postUiTask, as the error and network toasts do.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBang: request timeout toast
final class SearchBangShowRequestTimeoutToast implements Runnable {
    final SearchBang bang;

    SearchBangShowRequestTimeoutToast(SearchBang b) {
        bang = b;
    }

    @Override
    public final void run() {
        Toast.makeText(bang, "请求超时", Toast.LENGTH_LONG).show();
        SearchBang.postUiTask(bang);
    }
}
