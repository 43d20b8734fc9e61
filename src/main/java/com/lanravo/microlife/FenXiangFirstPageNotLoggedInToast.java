/*
 * Shows a long not-logged-in or login-timed-out toast on the share page; progress is not
 * cancelled.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FenXiangFirstPageNotLoggedInToast implements Runnable {
    final FenXiang_First_Page page;

    FenXiangFirstPageNotLoggedInToast(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "没有登录或登录超时", 1).show();
    }
}
