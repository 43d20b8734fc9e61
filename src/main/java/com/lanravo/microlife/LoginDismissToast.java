/*
 * Runnable that hides Login's loading layout and shows a long toast with the message given at
 * construction, ending the progress display for a pending request.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.Toast;

final class LoginDismissToast implements Runnable {
    final Login login;
    private final String message;

    LoginDismissToast(Login login, String message) {
        this.login = login;
        this.message = message;
    }

    public final void run() {
        login.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(this.login, this.message, Toast.LENGTH_LONG).show();
    }
}
