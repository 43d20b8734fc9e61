/*
 * Shows a long request-timed-out toast on the SearchShareUser screen, then calls onShareSuccess,
 * as the other failure notices do.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareUserTimeoutNotice implements Runnable {
    final SearchShareUser shareUser;

    ShareUserTimeoutNotice(SearchShareUser shareUser) {
        this.shareUser = shareUser;
    }

    public final void run() {
        Toast.makeText(shareUser, "请求超时", Toast.LENGTH_LONG).show();
        shareUser.onShareSuccess();
    }
}
