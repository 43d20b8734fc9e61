/*
 * Shows a long not-logged-in or login-timeout toast on Dir_list without changing its loading
 * state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DirListNotLoggedInRunnable implements Runnable {
    final Dir_list owner;

    DirListNotLoggedInRunnable(Dir_list host) {
        owner = host;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
