/*
 * Same behaviour as ShareNetworkUnavailableToast: one short fixed toast on the share screen, with
 * nothing hidden or reset afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareNetworkUnavailableToastAlt implements Runnable {
    final Share_list shareList;

    ShareNetworkUnavailableToastAlt(Share_list shareList) {
        this.shareList = shareList;
    }

    @Override
    public void run() {
        Toast.makeText(shareList, "\u7f51\u7edc\u4e0d\u53ef\u7528", 0).show();
    }
}
