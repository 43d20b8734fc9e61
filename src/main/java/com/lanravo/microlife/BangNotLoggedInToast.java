/*
 * Shows a long toast on a Bang screen: not logged in, or the login timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangNotLoggedInToast implements Runnable {
    final Bang owner;

    BangNotLoggedInToast(Bang bang) {
        owner = bang;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "没有登录或登录超时", 1).show();
    }
}
