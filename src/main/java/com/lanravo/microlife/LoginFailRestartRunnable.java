/*
 * Reports a failed login the same way LoginErrorToastRunnable does. It then finishes the tab and
 * starts the Login activity, so the user lands on the login screen.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

final class LoginFailRestartRunnable implements Runnable {
    final MainTab tab;
    private final Exception error;

    LoginFailRestartRunnable(MainTab mainTab, Exception exception) {
        this.tab = mainTab;
        this.error = exception;
    }

    public final void run() {
        if (error.getMessage() == null || error.getMessage().toString() == null) {
            Toast.makeText(this.tab, "登录失败", 1).show();
        } else {
            Toast.makeText(this.tab, error.getMessage().toString(), 1).show();
        }
        this.tab.showLoginError();
        // finish() only schedules destruction, so the tab still works as the Context for the
        // Intent that is built next.
        this.tab.finish();
        this.tab.startActivity(new Intent(this.tab, Login.class));
    }
}
