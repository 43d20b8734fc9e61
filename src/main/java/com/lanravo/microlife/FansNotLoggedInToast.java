/*
 * Shows a long not-logged-in or login-timed-out toast on Fans without stopping the loading
 * animation.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FansNotLoggedInToast implements Runnable {
    final Fans owner;

    FansNotLoggedInToast(Fans fans) {
        owner = fans;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "没有登录或登录超时", 1).show();
    }
}
