/*
 * Handler bound to Login. handleMessage reads the message code but changes nothing on the screen.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

final class LoginHandler extends Handler {
    final Login login;

    LoginHandler(Login login) {
        this.login = login;
    }

    public final void handleMessage(Message message) {
        int i = message.what;
    }
}
