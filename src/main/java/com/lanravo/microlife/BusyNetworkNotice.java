/*
 * Shows a short network-busy toast on the SearchShareUser screen, then calls its onShareSuccess,
 * as the other failure notices for that screen do.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BusyNetworkNotice implements Runnable {
    final SearchShareUser shareUser;

    BusyNetworkNotice(SearchShareUser shareUser) {
        this.shareUser = shareUser;
    }

    public final void run() {
        Toast.makeText(shareUser, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        shareUser.onShareSuccess();
    }
}
