/*
 * Runnable that reports a login failure. It shows a long toast with the exception message, or a
 * fixed login-failed text when getMessage is null, then hides Login's loading layout in either
 * case.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.Toast;

final class LoginFailureToast implements Runnable {
    final Login login;
    private final Exception error;

    LoginFailureToast(Login login, Exception error) {
        this.login = login;
        this.error = error;
    }

    public final void run() {
        if ((this.error.getMessage() == null) || (this.error.getMessage().toString() == null)) {
            Toast.makeText(this.login, "登录失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.login, error.getMessage().toString(), Toast.LENGTH_LONG)
                    .show();
        }
        this.login.loadingLayout.setVisibility(View.GONE);
    }
}
