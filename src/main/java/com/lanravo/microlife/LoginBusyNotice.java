/*
 * Runnable that shows a short busy-network toast on Login without touching the loading layout.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LoginBusyNotice implements Runnable {
    final Login login;

    LoginBusyNotice(Login login) {
        this.login = login;
    }

    public final void run() {
        Toast.makeText(this.login, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
}
