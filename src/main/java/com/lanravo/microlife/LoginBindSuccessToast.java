/*
 * Runnable that shows a long toast on the Login screen confirming the binding succeeded.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LoginBindSuccessToast implements Runnable {
    final Login login;

    LoginBindSuccessToast(Login login) {
        this.login = login;
    }

    public final void run() {
        Toast.makeText(login, "绑定成功", Toast.LENGTH_LONG).show();
    }
}
