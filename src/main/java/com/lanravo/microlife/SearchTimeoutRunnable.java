/*
 * Shows a long request-timeout toast, then hides the loading indicator, doing the same as
 * RequestTimeoutRunnable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchTimeoutRunnable implements Runnable {
    final GroupChatSearch search;

    SearchTimeoutRunnable(GroupChatSearch search) {
        this.search = search;
    }

    public final void run() {
        Toast.makeText(this.search, "请求超时", Toast.LENGTH_LONG).show();
        this.search.hideLoading();
    }
}
