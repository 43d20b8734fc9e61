/*
 * Tells the user with a short toast that the network is unavailable, then hides the search loading
 * indicator so it does not stay up.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchNetworkUnavailableRunnable implements Runnable {
    final GroupChatSearch search;

    SearchNetworkUnavailableRunnable(GroupChatSearch search) {
        this.search = search;
    }

    public final void run() {
        Toast.makeText(this.search, "网络不可用", Toast.LENGTH_SHORT).show();
        this.search.hideLoading();
    }
}
