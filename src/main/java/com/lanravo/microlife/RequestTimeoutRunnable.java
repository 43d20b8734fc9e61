/*
 * Shows a long timeout toast on the search screen, then hides its loading indicator.
 * Toast.makeText needs a Looper thread, such as the main one.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestTimeoutRunnable implements Runnable {
    final GroupChatSearch search;

    RequestTimeoutRunnable(GroupChatSearch search) {
        this.search = search;
    }

    public final void run() {
        Toast.makeText(search, "请求超时", Toast.LENGTH_LONG).show();
        search.hideLoading();
    }
}
