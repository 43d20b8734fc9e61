/*
 * Shows a short busy-network toast and hides the search loading indicator; it must run on a Looper
 * thread for Toast.makeText to work.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBusyRunnable implements Runnable {
    final GroupChatSearch search;

    SearchBusyRunnable(GroupChatSearch search) {
        this.search = search;
    }

    public final void run() {
        Toast.makeText(this.search, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        this.search.hideLoading();
    }
}
