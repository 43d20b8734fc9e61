/*
 * Runnable that saves Login's static cookieStore through AppUtils.saveCookieStore, using the
 * application context.
 */
package com.lanravo.microlife;

final class LoginCacheClearTask implements Runnable {
    final Login login;

    LoginCacheClearTask(Login login) {
        this.login = login;
    }

    public final void run() {
        AppUtils.saveCookieStore(this.login.getApplicationContext(), Login.cookieStore);
    }
}
