/*
 * Runnable that shows a long toast with the given message on Login, leaving the loading layout as
 * it is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LoginMessageNoticeTask implements Runnable {
    final Login login;
    private final String message;

    LoginMessageNoticeTask(Login login, String message) {
        this.login = login;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(login, this.message, Toast.LENGTH_LONG).show();
    }
}
