/*
 * Shows a long toast saying the user is not logged in or the login timed out; no loading state is
 * changed.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LoginExpiredToastTask implements Runnable {
    final GuanZhu_First_Page page;

    LoginExpiredToastTask(GuanZhu_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "没有登录或登录超时", 1).show();
    }
}
