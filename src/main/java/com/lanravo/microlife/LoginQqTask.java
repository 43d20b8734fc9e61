/*
 * Runnable that calls Login.loginWeibo with type "qq", the stored openId, Login.qqWeiboUser and 3
 * as the last argument.
 */
package com.lanravo.microlife;

final class LoginQqTask implements Runnable {
    final Login login;
    private final String openId;

    LoginQqTask(Login login, String openId) {
        this.login = login;
        this.openId = openId;
    }

    public final void run() {
        this.login.loginWeibo("qq", this.openId, this.login.qqWeiboUser, 3);
    }
}
