/*
 * Shows a long "没有登录或登录超时" (not logged in or login expired) toast on Tong_ling_baobao_list; unlike
 * its sibling runnables, it does not call updateList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailsNotLoggedInToast implements Runnable {
    final Tong_ling_baobao_list details;
    DetailsNotLoggedInToast(Tong_ling_baobao_list details) {
        this.details = details;
    }

    @Override
    public final void run() {
        Toast.makeText(details, "没有登录或登录超时", 1).show();
    }
}
