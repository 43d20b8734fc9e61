/*
 * Shows a message fixed at construction as a long toast on the search screen, then hides its
 * loading indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchMessageRunnable implements Runnable {
    final GroupChatSearch search;
    private final String message;

    SearchMessageRunnable(GroupChatSearch search, String message) {
        this.search = search;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(this.search, message, Toast.LENGTH_LONG).show();
        search.hideLoading();
    }
}
