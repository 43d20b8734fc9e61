/*
 * Reports a failed search request with a long toast, then hides the loading indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchExceptionRunnable implements Runnable {
    final GroupChatSearch search;
    private final Exception error;

    SearchExceptionRunnable(GroupChatSearch search, Exception error) {
        this.search = search;
        this.error = error;
    }

    public final void run() {
        // The exception's message is shown when present, and a null message falls back to the
        // generic failure text. error must be non-null, or getMessage throws.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(this.search, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.search, "请求失败", Toast.LENGTH_LONG).show();
        }

        // Runs after either toast, so the loader comes down on both paths.
        this.search.hideLoading();
    }
}
