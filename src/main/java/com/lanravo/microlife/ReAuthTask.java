/*
 * Calls reAuth on the login activity's tencent object with the listener's uid and a new
 * LoginUiListener, whose result hook does nothing here.
 */
package com.lanravo.microlife;

/**
 * 重新授权请求
 */
final class ReAuthTask implements Runnable {
    final QqUserInfoListener owner;

    ReAuthTask(QqUserInfoListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.login.tencent.reAuth(owner.login, owner.uid, new LoginUiListener(owner.login, (byte) 0));
    }
}
