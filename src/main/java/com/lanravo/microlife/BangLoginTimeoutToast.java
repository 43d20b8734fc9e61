/*
 * Runnable that shows a long toast saying the user is not logged in or the login timed out, using
 * Bang as the toast's context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangLoginTimeoutToast implements Runnable {
    final Bang bang;

    BangLoginTimeoutToast(Bang bang) {
        this.bang = bang;
    }

    @Override
    public final void run() {
        Toast.makeText(this.bang, "没有登录或登录超时", 1).show();
    }
}
