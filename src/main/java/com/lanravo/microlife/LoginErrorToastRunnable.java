/*
 * Reports a failed login with a long toast on the tab, then calls showLoginError. The toast uses
 * the exception's message when there is one and fixed fallback text otherwise.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LoginErrorToastRunnable implements Runnable {
    final MainTab tab;
    private final Exception error;

    LoginErrorToastRunnable(MainTab mainTab, Exception exception) {
        this.tab = mainTab;
        this.error = exception;
    }

    public final void run() {
        // A String's toString() returns itself, so only a null message leads to the fallback.
        if (error.getMessage() == null || error.getMessage().toString() == null) {
            Toast.makeText(this.tab, "登录失败", 1).show();
        } else {
            Toast.makeText(this.tab, error.getMessage().toString(), 1).show();
        }
        this.tab.showLoginError();
    }
}
