/*
 * Runnable that shows a short network-unavailable toast on Login and leaves the loading layout as
 * it is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LoginOfflineNotice implements Runnable {
    final Login login;

    LoginOfflineNotice(Login login) {
        this.login = login;
    }

    public final void run() {
        Toast.makeText(this.login, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
