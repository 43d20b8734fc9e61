/*
 * Shows a short fixed toast on the share screen with no other effect.
 * ShareNetworkUnavailableToastAlt behaves identically.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareNetworkUnavailableToast implements Runnable {
    final Share_list shareList;

    ShareNetworkUnavailableToast(Share_list shareList) {
        this.shareList = shareList;
    }

    @Override
    public void run() {
        Toast.makeText(shareList, "\u7f51\u7edc\u4e0d\u53ef\u7528", 0).show();
    }
}
