/*
 * Runnable that shows a long toast on the Reply activity saying the user is not logged in or the
 * login timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ReplyNotLoggedInToast implements Runnable {
    final Reply reply;

    ReplyNotLoggedInToast(Reply reply) {
        this.reply = reply;
    }

    public final void run() {
        Toast.makeText(this.reply, "没有登录或登录超时", 1).show();
    }
}
