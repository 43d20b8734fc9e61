/*
 * Shows a short network-unavailable toast on the SearchShareUser screen, then calls
 * onShareSuccess, as the other failure notices for that screen do.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchShareUserNetworkUnavailableNotice implements Runnable {
    final SearchShareUser shareUser;

    SearchShareUserNetworkUnavailableNotice(SearchShareUser shareUser) {
        this.shareUser = shareUser;
    }

    public final void run() {
        Toast.makeText(shareUser, "网络不可用", Toast.LENGTH_SHORT).show();
        shareUser.onShareSuccess();
    }
}
