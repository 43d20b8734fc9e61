/*
 * Shows the exception's message, or generic failure text when the message is null, then hides the
 * loading indicator, as SearchExceptionRunnable does.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowErrorRunnable implements Runnable {
    final GroupChatSearch search;
    private final Exception error;


    ShowErrorRunnable(GroupChatSearch search, Exception error) {
        this.search = search;
        this.error = error;
    }

    public final void run() {
        // error must be non-null. An exception built without a message, such as new
        // RuntimeException(), takes the fallback branch.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(search, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(search, "请求失败", Toast.LENGTH_LONG).show();
        }
        search.hideLoading();
    }
}
