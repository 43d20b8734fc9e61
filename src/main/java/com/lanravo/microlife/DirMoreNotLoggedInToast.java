/*
 * Shows a long toast on a Dir_more screen saying the user is not logged in or the login timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DirMoreNotLoggedInToast implements Runnable {
    final Dir_more owner;

    DirMoreNotLoggedInToast(Dir_more dirMore) {
        owner = dirMore;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "没有登录或登录超时", 1).show();
    }
}
