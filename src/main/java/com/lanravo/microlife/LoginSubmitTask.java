/*
 * Runnable that calls Login.register with the typed account and the MD5 hash of the typed
 * password, then calls Login.loadConfig. Both inputs are read when it runs.
 */
package com.lanravo.microlife;

final class LoginSubmitTask implements Runnable {
    final Login login;

    LoginSubmitTask(Login login) {
        this.login = login;
    }

    public final void run() {
        login.register(login, login, login.accountInput.getText().toString(), Md5Util
                .md5(login.passwordInput.getText().toString()));
        login.loadConfig(login);
    }
}
