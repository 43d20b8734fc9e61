package com.lanravo.microlife;

// Background thread: logs in with the Weibo uid, then sets the login flag
final class SinaSyncTask implements Runnable {
    final SinaAuthListener listener;
    private final String uidStr;

    SinaSyncTask(SinaAuthListener listener, String uidStr) {
        this.listener = listener;
        this.uidStr = uidStr;
    }

    /**
     * Runs off the UI thread; the flag is set after loginWeibo returns, whatever its outcome.
     */
    @Override
    public final void run() {
        Login.loginWeibo(listener.login, "weibo", uidStr, listener.login.weiboUser, 2);
        listener.login.flag = true;
    }
}
