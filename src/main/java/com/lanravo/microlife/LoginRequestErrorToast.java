package com.lanravo.microlife;

import android.widget.Toast;

// Shows the exception message (or a generic failure text) on the login screen
final class LoginRequestErrorToast implements Runnable {
    final Login login;
    private final Exception error;

    LoginRequestErrorToast(Login login, Exception error) {
        this.login = login;
        this.error = error;
    }

    /**
     * Falls back to the fixed failure text when the exception carries no message, so the toast is
     * never empty.
     */
    @Override
    public final void run() {
        if (error.getMessage() != null &&
                error.getMessage().toString() != null) {
            Toast.makeText(login, error.getMessage().toString(),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(login, "请求失败",
                    Toast.LENGTH_LONG).show();
        }
    }
}
