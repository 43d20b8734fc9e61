/*
 * Runnable that hides Login's loading layout and then shows a short toast saying the network is
 * busy, try later.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.Toast;

final class LoginBusyToastTask implements Runnable {
    final Login login;

    LoginBusyToastTask(Login login) {
        this.login = login;
    }

    public final void run() {
        this.login.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(this.login, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
}
