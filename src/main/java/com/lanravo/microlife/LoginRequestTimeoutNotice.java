/*
 * Runnable that hides the Login loading layout and shows a long toast reporting that the request
 * timed out.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.Toast;

final class LoginRequestTimeoutNotice implements Runnable {
    final Login login;

    LoginRequestTimeoutNotice(Login login) {
        this.login = login;
    }

    public final void run() {
        // GONE, unlike INVISIBLE, also releases the layout space the loading view held.
        this.login.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(this.login, "请求超时", Toast.LENGTH_LONG).show();
    }
}
