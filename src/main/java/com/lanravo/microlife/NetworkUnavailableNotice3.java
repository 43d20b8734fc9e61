package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Runnable that shows a network-unavailable toast and runs the share-complete handling.
 */
final class NetworkUnavailableNotice3 implements Runnable {
    final SearchShareUser shareUser;

    NetworkUnavailableNotice3(SearchShareUser shareUser) {
        this.shareUser = shareUser;
    }

    public final void run() {
        Toast.makeText(shareUser, "网络不可用", Toast.LENGTH_SHORT).show();
        shareUser.onShareSuccess();
    }
}
