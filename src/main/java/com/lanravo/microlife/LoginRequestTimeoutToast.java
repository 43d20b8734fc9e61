package com.lanravo.microlife;

import android.widget.Toast;

// Shows a request-timeout toast on the login screen
final class LoginRequestTimeoutToast implements Runnable {
    final Login login;

    LoginRequestTimeoutToast(Login login) {
        this.login = login;
    }

    /**
     * Must run on the UI thread, since it makes a Toast with the Login activity as context.
     */
    @Override
    public final void run() {
        Toast.makeText(login, "请求超时", Toast.LENGTH_LONG).show();
    }
}
