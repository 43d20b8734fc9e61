/*
 * Runnable that shows a short network-unavailable toast using the Login activity itself as the
 * context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// Show network unavailable toast (Login)
final class ShowNetworkUnavailableToastLogin implements Runnable {
    final Login login;

    ShowNetworkUnavailableToastLogin(Login login) {
        this.login = login;
    }

    @Override
    public final void run() {
        Toast.makeText(login, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
