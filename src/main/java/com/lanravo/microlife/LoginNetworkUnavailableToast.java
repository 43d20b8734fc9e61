/*
 * Runnable that shows a short network-unavailable toast on Login and then hides the loading
 * layout.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.Toast;

final class LoginNetworkUnavailableToast implements Runnable {
    final Login login;

    LoginNetworkUnavailableToast(Login login) {
        this.login = login;
    }

    public final void run() {
        Toast.makeText(this.login, "网络不可用", Toast.LENGTH_SHORT).show();
        this.login.loadingLayout.setVisibility(View.GONE);
    }
}
