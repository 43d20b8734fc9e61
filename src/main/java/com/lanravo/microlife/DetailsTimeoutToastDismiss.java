/*
 * On Tong_ling_baobao_list, shows the long "请求超时" (request timed out) toast and then calls
 * updateList, matching DetailsTimeoutDismiss.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailsTimeoutToastDismiss implements Runnable {
    final Tong_ling_baobao_list details;
    DetailsTimeoutToastDismiss(Tong_ling_baobao_list details) {
        this.details = details;
    }

    @Override
    public final void run() {
        Toast.makeText(details, "请求超时", 1).show();
        details.updateList();
    }
}
