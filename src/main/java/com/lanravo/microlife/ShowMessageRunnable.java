/*
 * Shows a supplied text as a long toast on the search screen, then hides the loading indicator,
 * with the same effect as SearchMessageRunnable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowMessageRunnable implements Runnable {
    final GroupChatSearch search;
    private final String message;

    ShowMessageRunnable(GroupChatSearch search, String message) {
        this.search = search;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(this.search, message, Toast.LENGTH_LONG).show();
        search.hideLoading();
    }
}
