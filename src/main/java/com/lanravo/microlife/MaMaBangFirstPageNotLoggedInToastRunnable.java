/*
 * Shows a long toast saying the user is not logged in or the login timed out; unlike its siblings,
 * it leaves the list untouched.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MaMaBangFirstPageNotLoggedInToastRunnable implements Runnable {
    final MaMaBang_First_Page page;
    
    MaMaBangFirstPageNotLoggedInToastRunnable(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final void run() {
        Toast.makeText(page, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
