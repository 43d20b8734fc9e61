/*
 * Shows the long not-logged-in or login-timed-out toast; hideLoading is not called here.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LoginExpiredPopup implements Runnable {
    final GuanZhu_First_Page page;

    LoginExpiredPopup(GuanZhu_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "没有登录或登录超时", 1).show();
    }
}
